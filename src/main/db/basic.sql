-- basic.db：代码表、字典、单位。表名、列名与 dao 包中各 Dao 的 TABLENAME、Properties 一致。
-- 各代码表（*Code）的行由 basic-*.sql 补充：Code 为记录类的字段名，IsCond 为排序号。

CREATE TABLE "Unit" ("ID" TEXT PRIMARY KEY NOT NULL, "UnitCode" TEXT UNIQUE, "UnitName" TEXT, "Name" TEXT, "ParentID" TEXT, "Remark" TEXT);
CREATE TABLE "Dict" ("ID" TEXT PRIMARY KEY NOT NULL, "DataTable" TEXT, "DataName" TEXT, "DataValue" TEXT, UNIQUE ("DataTable", "DataValue"));

CREATE TABLE "BaseCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "CountyCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "CountyCodeNew" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "VillageCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "VillageCodeNew" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "PovertyItemCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "PovertyItem13Code" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "SerCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "VillageSerCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "ProjectCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "FiveOneCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "BatchCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "Fund01Code" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "VillageBatchCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "CityCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "EastWestPovertyCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "AreaPairPovertyCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "LocatePovertyCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "SocialHelpCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "OutPovertyCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "EWCollPovertyCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "Grp" TEXT, "DictType" TEXT, "IsCond" INTEGER NOT NULL DEFAULT 0, "Remark" TEXT);
CREATE TABLE "CityServiceCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "FundCondition" TEXT, "UnitScope" TEXT, "ValType" TEXT, "Remark" TEXT);
CREATE TABLE "CountySerCode" ("ID" INTEGER PRIMARY KEY, "Code" TEXT, "Name" TEXT, "Type" TEXT, "FundCondition" TEXT, "UnitScope" TEXT, "ValType" TEXT, "Remark" TEXT);

-- 单位：省(2位) → 市(4位) → 县(6位) → 乡镇(9位) → 村(12位)，ID 为 "U" + 单位编码
INSERT INTO "Unit" ("ID", "UnitCode", "UnitName", "Name", "ParentID", "Remark") VALUES
  ('U51', '51', '四川省', '四川省', NULL, NULL),
  ('U5101', '5101', '成都市', '成都市', 'U51', NULL),
  ('U510101', '510101', '青山县', '青山县', 'U5101', NULL),
  ('U510101001', '510101001', '青山镇', '青山镇', 'U510101', NULL),
  ('U510101001001', '510101001001', '红星村', '红星村', 'U510101001', NULL),
  ('U510101001002', '510101001002', '新华村', '新华村', 'U510101001', NULL),
  ('U510101002', '510101002', '白云乡', '白云乡', 'U510101', NULL),
  ('U510101002001', '510101002001', '白云村', '白云村', 'U510101002', NULL),
  ('U510102', '510102', '绿水县', '绿水县', 'U5101', NULL),
  ('U510102001', '510102001', '绿水镇', '绿水镇', 'U510102', NULL),
  ('U510102001001', '510102001001', '光明村', '光明村', 'U510102001', NULL);

-- 字典：ID 为 DataTable + "_" + DataValue
-- 性别（0 男、1 女：FamilyInfo 按身份证号这样填）
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_Sex_0', 'Dict_Sex', '男', '0'),
  ('Dict_Sex_1', 'Dict_Sex', '女', '1');
-- 与户主关系
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_HouserRelation_1', 'Dict_HouserRelation', '户主', '1'),
  ('Dict_HouserRelation_2', 'Dict_HouserRelation', '配偶', '2'),
  ('Dict_HouserRelation_3', 'Dict_HouserRelation', '之子', '3'),
  ('Dict_HouserRelation_4', 'Dict_HouserRelation', '之女', '4');
-- 贫困户属性
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_PoorAttribute_1', 'Dict_PoorAttribute', '一般贫困户', '1'),
  ('Dict_PoorAttribute_2', 'Dict_PoorAttribute', '低保贫困户', '2'),
  ('Dict_PoorAttribute_3', 'Dict_PoorAttribute', '五保贫困户', '3');
-- 主要致贫原因
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_MainPovertyReason_1', 'Dict_MainPovertyReason', '因病', '1'),
  ('Dict_MainPovertyReason_2', 'Dict_MainPovertyReason', '因残', '2'),
  ('Dict_MainPovertyReason_3', 'Dict_MainPovertyReason', '因学', '3'),
  ('Dict_MainPovertyReason_4', 'Dict_MainPovertyReason', '缺技术', '4');
-- 健康状况
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_HealthyStatus_1', 'Dict_HealthyStatus', '健康', '1'),
  ('Dict_HealthyStatus_2', 'Dict_HealthyStatus', '长期慢性病', '2'),
  ('Dict_HealthyStatus_3', 'Dict_HealthyStatus', '患有大病', '3'),
  ('Dict_HealthyStatus_4', 'Dict_HealthyStatus', '残疾', '4');
-- 文化程度
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_Culture_1', 'Dict_Culture', '文盲或半文盲', '1'),
  ('Dict_Culture_2', 'Dict_Culture', '小学', '2'),
  ('Dict_Culture_3', 'Dict_Culture', '初中', '3'),
  ('Dict_Culture_4', 'Dict_Culture', '高中', '4');
-- 县属性
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_CountyAttribute_1', 'Dict_CountyAttribute', '国家扶贫开发工作重点县', '1'),
  ('Dict_CountyAttribute_2', 'Dict_CountyAttribute', '片区县', '2'),
  ('Dict_CountyAttribute_3', 'Dict_CountyAttribute', '省定贫困县', '3');
-- 村属性
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_VillageAttribute_1', 'Dict_VillageAttribute', '贫困村', '1'),
  ('Dict_VillageAttribute_2', 'Dict_VillageAttribute', '非贫困村', '2');
-- 东部省
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_EastProvince_1', 'Dict_EastProvince', '浙江省', '1'),
  ('Dict_EastProvince_2', 'Dict_EastProvince', '广东省', '2'),
  ('Dict_EastProvince_3', 'Dict_EastProvince', '江苏省', '3');
-- 机构性质
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_OrgAttr_1', 'Dict_OrgAttr', '机关', '1'),
  ('Dict_OrgAttr_2', 'Dict_OrgAttr', '事业单位', '2'),
  ('Dict_OrgAttr_3', 'Dict_OrgAttr', '企业', '3');
-- 所属片区
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('B_County_SubordinateArea_1', 'B_County_SubordinateArea', '秦巴山区', '1'),
  ('B_County_SubordinateArea_2', 'B_County_SubordinateArea', '乌蒙山区', '2'),
  ('B_County_SubordinateArea_3', 'B_County_SubordinateArea', '高原藏区', '3'),
  ('B_County_SubordinateArea_4', 'B_County_SubordinateArea', '大小凉山彝区', '4');
-- 行业扶贫资金类型
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_Fund05_1', 'Dict_Fund05', '交通扶贫资金', '1'),
  ('Dict_Fund05_2', 'Dict_Fund05', '水利扶贫资金', '2'),
  ('Dict_Fund05_3', 'Dict_Fund05', '教育扶贫资金', '3'),
  ('Dict_Fund05_4', 'Dict_Fund05', '卫生扶贫资金', '4');
-- 脱贫标识
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_ShakePovertyFlag_1', 'Dict_ShakePovertyFlag', '已脱贫', '1'),
  ('Dict_ShakePovertyFlag_0', 'Dict_ShakePovertyFlag', '未脱贫', '0');
-- 识别年度
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_BatchPlanYear_2014', 'Dict_BatchPlanYear', '2014年', '2014'),
  ('Dict_BatchPlanYear_2015', 'Dict_BatchPlanYear', '2015年', '2015'),
  ('Dict_BatchPlanYear_2016', 'Dict_BatchPlanYear', '2016年', '2016');
