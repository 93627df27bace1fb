-- 五个一帮扶力量：表单行（编码即 Helper/HelpUnit/HelpTeam 的字段名，unitCode 为帮扶范围）与其字典
-- 分组：X1 帮扶人员共有，X4 第一书记与驻村农技员，X6 帮扶责任人（第一书记、驻村农技员也显示），X2 帮扶单位，X3 驻村工作组，X7 三者共有
INSERT INTO "FiveOneCode" ("ID", "Code", "Name", "Type", "Grp", "DictType", "Remark") VALUES
  (1, 'unitCode', '帮扶范围', 'cho', 'X7', NULL, '必填项'),
  (2, 'name', '姓名', 'inp', 'X1', NULL, '必填项'),
  (3, 'sex', '性别', 'rad', 'X1', 'Dict_Sex', '必填项'),
  (4, 'phone', '联系电话', 'inp', 'X1', NULL, '必填项'),
  (5, 'unitName', '所属单位名称', 'inp', 'X1', NULL, NULL),
  (6, 'position', '工作职务', 'inp', 'X1', NULL, NULL),
  (7, 'cardType', '证件类型', 'rad', 'X6', 'Help_CardType', NULL),
  (8, 'cardNum', '证件号码', 'inp', 'X6', NULL, NULL),
  (9, 'startTime', '派驻时间', 'date', 'X4', NULL, NULL),
  (10, 'name', '单位名称', 'inp', 'X2', NULL, '必填项'),
  (11, 'relation', '隶属关系', 'rad', 'X2', 'Help_MRelation', NULL),
  (12, 'manager', '负责人姓名', 'inp', 'X2', NULL, '必填项'),
  (13, 'phone', '联系电话', 'inp', 'X2', NULL, '必填项'),
  (14, 'address', '单位地址', 'inp', 'X2', NULL, NULL),
  (15, 'name', '工作队名称', 'inp', 'X3', NULL, '必填项'),
  (16, 'relation', '隶属关系', 'rad', 'X3', 'Help_MRelation', NULL),
  (17, 'manager', '负责人姓名', 'inp', 'X3', NULL, '必填项'),
  (18, 'phone', '联系电话', 'inp', 'X3', NULL, '必填项'),
  (19, 'address', '单位地址', 'inp', 'X3', NULL, NULL),
  (20, 'createTime', '成立时间', 'date', 'X3', NULL, NULL),
  (21, 'helpContent', '帮扶内容', 'chk', 'X7', 'Help_Content', NULL),
  (22, 'remark', '备注', 'inp', 'X7', NULL, NULL);

-- 证件类型
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Help_CardType_1', 'Help_CardType', '居民身份证', '1'),
  ('Help_CardType_2', 'Help_CardType', '护照', '2'),
  ('Help_CardType_3', 'Help_CardType', '军官证', '3');
-- 单位隶属关系
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Help_MRelation_1', 'Help_MRelation', '中央在川单位', '1'),
  ('Help_MRelation_2', 'Help_MRelation', '省直部门', '2'),
  ('Help_MRelation_3', 'Help_MRelation', '市（州）直部门', '3'),
  ('Help_MRelation_4', 'Help_MRelation', '县（市、区）直部门', '4'),
  ('Help_MRelation_5', 'Help_MRelation', '乡镇', '5'),
  ('Help_MRelation_6', 'Help_MRelation', '村', '6');
-- 帮扶内容
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Help_Content_1', 'Help_Content', '产业发展', '1'),
  ('Help_Content_2', 'Help_Content', '就业务工', '2'),
  ('Help_Content_3', 'Help_Content', '教育帮扶', '3'),
  ('Help_Content_4', 'Help_Content', '健康帮扶', '4'),
  ('Help_Content_5', 'Help_Content', '住房改善', '5');
