-- "一户一策"规划表明细（BatchPlanPartActivity）：BatchCode grp BP 的行，Code 为 BatchPlan 的字段名，按 ID 排序。
INSERT INTO "BatchCode" ("ID", "Code", "Name", "Type", "Grp", "DictType", "IsCond", "Remark") VALUES
  (1, 'year', '规划年度', 'tree', 'BP', NULL, 1, NULL),
  (2, 'parCode', '项目分类', 'chk', 'BP', 'Dict_BatchPlanParCode', 2, NULL),
  (3, 'codeId', '项目类型', 'rad', 'BP', 'Dict_BatchPlanCode', 3, NULL),
  (4, 'name', '项目名称', 'inp', 'BP', NULL, 4, NULL),
  (5, 'num', '规模', 'inp', 'BP', NULL, 5, NULL),
  (6, 'unit', '单位', 'rad', 'BP', 'Dict_BatchPlanUnit', 6, NULL),
  (7, 'planInCome', '预计收入（元）', 'inp', 'BP', NULL, 7, NULL),
  (8, 'yearBuild', '开始年度', 'rad', 'BP', 'Dict_BatchPlanBuildYear', 8, NULL),
  (9, 'yearEnd', '完成年度', 'rad', 'BP', 'Dict_BatchPlanBuildYear', 9, NULL);
-- 项目分类（A0 产业项目的类型由“项目类型”选，A21 其他项目填“项目名称”）
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_BatchPlanParCode_A0', 'Dict_BatchPlanParCode', '一、产业项目', 'A0'),
  ('Dict_BatchPlanParCode_A21', 'Dict_BatchPlanParCode', '二、其他项目', 'A21');
-- 项目类型
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_BatchPlanCode_A1', 'Dict_BatchPlanCode', '种植业', 'A1'),
  ('Dict_BatchPlanCode_A15', 'Dict_BatchPlanCode', '养殖业', 'A15'),
  ('Dict_BatchPlanCode_A18', 'Dict_BatchPlanCode', '乡村旅游', 'A18'),
  ('Dict_BatchPlanCode_A19', 'Dict_BatchPlanCode', '农村电商', 'A19'),
  ('Dict_BatchPlanCode_A20', 'Dict_BatchPlanCode', '农产品加工', 'A20');
-- 规模单位
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_BatchPlanUnit_亩', 'Dict_BatchPlanUnit', '亩', '亩'),
  ('Dict_BatchPlanUnit_头', 'Dict_BatchPlanUnit', '头', '头'),
  ('Dict_BatchPlanUnit_只', 'Dict_BatchPlanUnit', '只', '只'),
  ('Dict_BatchPlanUnit_个', 'Dict_BatchPlanUnit', '个', '个');
-- 开始/完成年度
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_BatchPlanBuildYear_2015', 'Dict_BatchPlanBuildYear', '2015年', '2015'),
  ('Dict_BatchPlanBuildYear_2016', 'Dict_BatchPlanBuildYear', '2016年', '2016'),
  ('Dict_BatchPlanBuildYear_2017', 'Dict_BatchPlanBuildYear', '2017年', '2017'),
  ('Dict_BatchPlanBuildYear_2018', 'Dict_BatchPlanBuildYear', '2018年', '2018'),
  ('Dict_BatchPlanBuildYear_2019', 'Dict_BatchPlanBuildYear', '2019年', '2019'),
  ('Dict_BatchPlanBuildYear_2020', 'Dict_BatchPlanBuildYear', '2020年', '2020');
