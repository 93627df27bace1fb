-- 户卡（PoorerRecord 基本信息/生活条件、FamilyInfo、QueryActivity）：BaseCode grp X1 的 Code 为 Poorer（remark base）、
-- Houser（remark houser）的字段名或帮扶措施（remark batch），grp X2 的 Code 为 LivingCondition 的字段名，按 IsCond 排序。
INSERT INTO "BaseCode" ("ID", "Code", "Name", "Type", "Grp", "DictType", "IsCond", "Remark") VALUES
  (601, 'secPerson', '个人信息', 'section', 'X1', NULL, 1, 'base'),
  (602, 'name', '姓名', 'inp', 'X1', NULL, 2, 'base'),
  (603, 'identNum', '身份证号', 'inp', 'X1', NULL, 3, 'base'),
  (604, 'sex', '性别', 'rad', 'X1', 'Dict_Sex', 4, 'base'),
  (605, 'age', '年龄', 'inp', 'X1', NULL, 5, 'base'),
  (606, 'birthDay', '出生日期', 'inp', 'X1', NULL, 6, 'base'),
  (607, 'houserRelation', '与户主关系', 'rad', 'X1', 'Dict_HouserRelation', 7, 'base'),
  (608, 'houserIdentNum', '户主身份证号', 'inp', 'X1', NULL, 8, 'base'),
  (609, 'nation', '民族', 'rad', 'X1', 'Poor_Nation', 9, 'base'),
  (610, 'culture', '文化程度', 'rad', 'X1', 'Dict_Culture', 10, 'base'),
  (611, 'political', '政治面貌', 'rad', 'X1', 'Poor_Political', 11, 'base'),
  (612, 'healthyStatus', '健康状况', 'rad', 'X1', 'Dict_HealthyStatus', 12, 'base'),
  (613, 'nrcms', '参加新型农村合作医疗', 'rad', 'X1', 'Poor_YesNo', 13, 'base'),
  (614, 'uarrbrs', '参加城乡居民基本养老保险', 'rad', 'X1', 'Poor_YesNo', 14, 'base'),
  (615, 'isillSurance', '参加商业补充医疗保险', 'rad', 'X1', 'Poor_YesNo', 15, 'base'),
  (616, 'isReservoirImmi', '易地扶贫搬迁户', 'rad', 'X1', 'Poor_YesNo', 16, 'base'),
  (617, 'speciality', '技能特长', 'chk', 'X1', 'Poor_Speciality', 17, 'base'),
  (618, 'phone', '联系电话', 'inp', 'X1', NULL, 18, 'base'),
  (619, 'auditorTime', '审核时间', 'date', 'X1', NULL, 19, 'base'),
  (620, 'secHouser', '户信息', 'section', 'X1', NULL, 20, 'houser'),
  (621, 'unitID', '所属单位', 'cho', 'X1', NULL, 21, 'houser'),
  (622, 'nationplace', '户籍所在地', 'inp', 'X1', NULL, 22, 'houser'),
  (623, 'poorAttribute', '贫困户属性', 'rad', 'X1', 'Dict_PoorAttribute', 23, 'houser'),
  (624, 'shakePovertyFlag', '脱贫标识', 'rad', 'X1', 'Dict_ShakePovertyFlag', 24, 'houser'),
  (625, 'mainPovertyReason', '主要致贫原因', 'rad', 'X1', 'Dict_MainPovertyReason', 25, 'houser'),
  (626, 'otherPovertyReason', '其他致贫原因', 'chk', 'X1', 'Dict_MainPovertyReason', 26, 'houser'),
  (627, 'povertyLevel', '贫困地区', 'tree', 'X1', NULL, 27, 'houser'),
  (628, 'bankName', '开户银行', 'inp', 'X1', NULL, 28, 'houser'),
  (629, 'bankNum', '银行账号', 'inp', 'X1', NULL, 29, 'houser'),
  (630, 'secBatch', '帮扶措施（五个一批）', 'section', 'X1', NULL, 30, 'batch'),
  (631, 'batch1', '发展生产脱贫', 'rad', 'X1', 'Poor_YesNo', 31, 'batch'),
  (632, 'batch2', '易地搬迁脱贫', 'rad', 'X1', 'Poor_YesNo', 32, 'batch'),
  (633, 'batch3', '生态补偿脱贫', 'rad', 'X1', 'Poor_YesNo', 33, 'batch'),
  (634, 'batch4', '发展教育脱贫', 'rad', 'X1', 'Poor_YesNo', 34, 'batch'),
  (635, 'batch5', '社会保障兜底', 'rad', 'X1', 'Poor_YesNo', 35, 'batch');
INSERT INTO "BaseCode" ("ID", "Code", "Name", "Type", "Grp", "DictType", "IsCond", "Remark") VALUES
  (651, 'secLiving', '生活条件', 'section', 'X2', NULL, 1, NULL),
  (652, 'perInCome', '人均纯收入（元）', 'inp', 'X2', NULL, 2, NULL),
  (653, 'netIncome', '家庭纯收入（元）', 'inp', 'X2', NULL, 3, NULL),
  (654, 'mainFuelType', '主要燃料类型', 'rad', 'X2', 'Poor_MainFuelType', 4, NULL),
  (655, 'housingArea', '住房面积（㎡）', 'inp', 'X2', NULL, 5, NULL),
  (656, 'buildStructure', '住房结构', 'rad', 'X2', 'Poor_BuildStructure', 6, NULL),
  (657, 'buildTime', '住房建成时间', 'date', 'X2', NULL, 7, NULL),
  (658, 'drinkingWaterSafety', '饮水是否安全', 'rad', 'X2', 'Poor_YesNo', 8, NULL),
  (659, 'isBroadband', '是否通宽带', 'rad', 'X2', 'Poor_YesNo', 9, NULL),
  (660, 'roadDistance', '离主干路距离（公里）', 'inp', 'X2', NULL, 10, NULL),
  (661, 'wageIncSource', '工资性收入来源', 'chk', 'X2', 'Poor_WageIncSource', 11, NULL);

-- 脱贫标识：“回头看、回头帮”只对 2（稳定脱贫）、3（返贫）户
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Dict_ShakePovertyFlag_2', 'Dict_ShakePovertyFlag', '稳定脱贫', '2'),
  ('Dict_ShakePovertyFlag_3', 'Dict_ShakePovertyFlag', '返贫', '3');
-- 民族
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Poor_Nation_1', 'Poor_Nation', '汉族', '1'),
  ('Poor_Nation_2', 'Poor_Nation', '彝族', '2'),
  ('Poor_Nation_3', 'Poor_Nation', '藏族', '3'),
  ('Poor_Nation_4', 'Poor_Nation', '羌族', '4');
-- 政治面貌
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Poor_Political_1', 'Poor_Political', '群众', '1'),
  ('Poor_Political_2', 'Poor_Political', '中共党员', '2'),
  ('Poor_Political_3', 'Poor_Political', '共青团员', '3');
-- 是否
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Poor_YesNo_1', 'Poor_YesNo', '是', '1'),
  ('Poor_YesNo_0', 'Poor_YesNo', '否', '0');
-- 技能特长
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Poor_Speciality_1', 'Poor_Speciality', '种植', '1'),
  ('Poor_Speciality_2', 'Poor_Speciality', '养殖', '2'),
  ('Poor_Speciality_3', 'Poor_Speciality', '建筑', '3'),
  ('Poor_Speciality_4', 'Poor_Speciality', '驾驶', '4');
-- 主要燃料类型
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Poor_MainFuelType_1', 'Poor_MainFuelType', '柴草', '1'),
  ('Poor_MainFuelType_2', 'Poor_MainFuelType', '煤炭', '2'),
  ('Poor_MainFuelType_3', 'Poor_MainFuelType', '电', '3'),
  ('Poor_MainFuelType_4', 'Poor_MainFuelType', '燃气', '4');
-- 住房结构
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Poor_BuildStructure_1', 'Poor_BuildStructure', '土木结构', '1'),
  ('Poor_BuildStructure_2', 'Poor_BuildStructure', '砖木结构', '2'),
  ('Poor_BuildStructure_3', 'Poor_BuildStructure', '砖混结构', '3');
-- 工资性收入来源
INSERT INTO "Dict" ("ID", "DataTable", "DataName", "DataValue") VALUES
  ('Poor_WageIncSource_1', 'Poor_WageIncSource', '外出务工', '1'),
  ('Poor_WageIncSource_2', 'Poor_WageIncSource', '本地务工', '2'),
  ('Poor_WageIncSource_3', 'Poor_WageIncSource', '公益性岗位', '3');
