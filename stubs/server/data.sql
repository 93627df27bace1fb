-- Sample rows of the server stand-in. The unit tree is the one of the app's basic.db.
INSERT INTO Unit (ID, UnitCode, UnitName, Name, ParentID) VALUES
  ('U51', '51', '四川省', '四川省', NULL),
  ('U5101', '5101', '成都市', '成都市', 'U51'),
  ('U510101', '510101', '青山县', '青山县', 'U5101'),
  ('U510101001', '510101001', '青山镇', '青山镇', 'U510101'),
  ('U510101001001', '510101001001', '红星村', '红星村', 'U510101001'),
  ('U510101001002', '510101001002', '新华村', '新华村', 'U510101001'),
  ('U510101002', '510101002', '白云乡', '白云乡', 'U510101'),
  ('U510101002001', '510101002001', '白云村', '白云村', 'U510101002'),
  ('U510102', '510102', '绿水县', '绿水县', 'U5101'),
  ('U510102001', '510102001', '绿水镇', '绿水镇', 'U510102'),
  ('U510102001001', '510102001001', '光明村', '光明村', 'U510102001');
INSERT INTO Role (ID, Name, RoleGroup) VALUES ('R0', '系统管理员', '0'), ('R1', '县级管理员', '1'), ('R3', '查看人员', '3');
-- Passwords are MD5 hex: 'admin' 123456, 'xian' 123456, 'cun' 654321.
INSERT INTO Users (ID, UnitID, RoleID, UserName, Password) VALUES
  ('US1', 'U51', 'R0', 'admin', 'e10adc3949ba59abbe56e057f20f883e'),
  ('US2', 'U510101', 'R1', 'xian', 'e10adc3949ba59abbe56e057f20f883e'),
  ('US3', 'U510101001001', 'R3', 'cun', 'c33367701511b4f6020ec61ded352059');

-- == home ==
-- 22 announcements: a page of 20 and 2 more, newest first (A22)
INSERT INTO Announcement (ID, Title, Content, UpdateTime) VALUES
  ('A01', '第1期扶贫工作通知', '<p>第1期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-01-02 09:01:00'),
  ('A02', '第2期扶贫工作通知', '<p>第2期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-01-03 09:02:00'),
  ('A03', '第3期扶贫工作通知', '<p>第3期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-02-04 09:03:00'),
  ('A04', '第4期扶贫工作通知', '<p>第4期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-02-05 09:04:00'),
  ('A05', '第5期扶贫工作通知', '<p>第5期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-03-06 09:05:00'),
  ('A06', '第6期扶贫工作通知', '<p>第6期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-03-07 09:06:00'),
  ('A07', '第7期扶贫工作通知', '<p>第7期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-04-08 09:07:00'),
  ('A08', '第8期扶贫工作通知', '<p>第8期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-04-09 09:08:00'),
  ('A09', '第9期扶贫工作通知', '<p>第9期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-05-10 09:09:00'),
  ('A10', '第10期扶贫工作通知', '<p>第10期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-05-11 09:10:00'),
  ('A11', '第11期扶贫工作通知', '<p>第11期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-06-12 09:11:00'),
  ('A12', '第12期扶贫工作通知', '<p>第12期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-06-13 09:12:00'),
  ('A13', '第13期扶贫工作通知', '<p>第13期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-07-14 09:13:00'),
  ('A14', '第14期扶贫工作通知', '<p>第14期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-07-15 09:14:00'),
  ('A15', '第15期扶贫工作通知', '<p>第15期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-08-16 09:15:00'),
  ('A16', '第16期扶贫工作通知', '<p>第16期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-08-17 09:16:00'),
  ('A17', '第17期扶贫工作通知', '<p>第17期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-09-18 09:17:00'),
  ('A18', '第18期扶贫工作通知', '<p>第18期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-09-19 09:18:00'),
  ('A19', '第19期扶贫工作通知', '<p>第19期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-10-20 09:19:00'),
  ('A20', '第20期扶贫工作通知', '<p>第20期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-10-21 09:20:00'),
  ('A21', '第21期扶贫工作通知', '<p>第21期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-11-22 09:21:00'),
  ('A22', '第22期扶贫工作通知', '<p>第22期通知正文：请各地按时报送<b>帮扶</b>进展。</p>', '2018-11-23 09:22:00');

-- == household ==
-- 红星村: 陈国富's four (measures, living condition, two helpers), 周德明's two (out of poverty), 黄大伟 alone; 光明村: 郑光荣's two.
-- Sex as the household forms write it: 0 男, 1 女.
INSERT INTO Poorer (ID, UnitID, UnitCode, Name, IdentNum, Sex, BirthDay, HouserIdentNum, HouserRelation, Nation, Culture, Political, HealthyStatus,
    NRCMS, UARRBRS, IsillSurance, IsReservoirImmi, Speciality, Phone, PoorAttribute, MainPovertyReason, OtherPovertyReason, ShakePovertyFlag,
    FromSource, AuditorTime, CreateTime, UpdateTime, DeleteFlag) VALUES
  ('H-P11', 'U510101001001', '510101001001', '陈国富', '510101196505120031', '0', '1965-05-12', '510101196505120031', '1', '1', '2', '2', '2',
    '1', '1', '0', '0', '1,2', '13800001101', '2', '1', '3', '0', '1', '2017-06-01 00:00:00', '2016-03-01 09:00:00', '2018-03-01 09:00:00', FALSE),
  ('H-P12', 'U510101001001', '510101001001', '刘桂兰', '510101196708230042', '1', '1967-08-23', '510101196505120031', '2', '1', '1', '1', '3',
    '1', '1', '0', '0', NULL, NULL, '2', '1', '3', '0', '1', NULL, '2016-03-01 09:00:00', '2018-03-02 09:00:00', FALSE),
  ('H-P13', 'U510101001001', '510101001001', '陈小军', '510101199203150019', '0', '1992-03-15', '510101196505120031', '3', '1', '4', '3', '1',
    '1', '1', '1', '0', '3,4', NULL, '2', '1', '3', '0', '1', NULL, '2016-03-01 09:00:00', '2018-03-03 09:00:00', FALSE),
  ('H-P14', 'U510101001001', '510101001001', '陈小燕', '510101199511020028', '1', '1995-11-02', '510101196505120031', '4', '1', '4', '3', '1',
    '1', '0', '0', '0', NULL, NULL, '2', '1', '3', '0', '1', NULL, '2016-03-01 09:00:00', '2018-03-04 09:00:00', FALSE),
  ('H-P21', 'U510101001001', '510101001001', '周德明', '510101195802140057', '0', '1958-02-14', '510101195802140057', '1', '1', '2', '1', '2',
    '1', '1', '0', '0', NULL, '13800001201', '1', '2', NULL, '2', '1', NULL, '2016-03-01 09:00:00', '2018-04-01 09:00:00', FALSE),
  ('H-P22', 'U510101001001', '510101001001', '吴秀珍', '510101196003180066', '1', '1960-03-18', '510101195802140057', '2', '1', '1', '1', '4',
    '1', '1', '0', '0', NULL, NULL, '1', '2', NULL, '2', '1', NULL, '2016-03-01 09:00:00', '2018-04-02 09:00:00', FALSE),
  ('H-P31', 'U510101001001', '510101001001', '黄大伟', '510101198807070038', '0', '1988-07-07', '510101198807070038', '1', '2', '3', '1', '3',
    '1', '0', '0', '1', NULL, NULL, '3', '4', '1,2', '0', '1', NULL, '2016-03-01 09:00:00', '2018-05-01 09:00:00', FALSE),
  ('H-P41', 'U510102001001', '510102001001', '郑光荣', '510102197012120015', '0', '1970-12-12', '510102197012120015', '1', '1', '2', '1', '2',
    '1', '1', '0', '0', NULL, '13800001401', '1', '1', NULL, '0', '1', NULL, '2016-03-01 09:00:00', '2018-06-01 09:00:00', FALSE),
  ('H-P42', 'U510102001001', '510102001001', '郑小花', '510102199909090026', '1', '1999-09-09', '510102197012120015', '4', '1', '4', '3', '1',
    '1', '1', '0', '0', NULL, NULL, '1', '1', NULL, '0', '1', NULL, '2016-03-01 09:00:00', '2018-06-02 09:00:00', FALSE);
INSERT INTO Houser (HouserIdentNum, PoorID, UnitID, PoorAttribute, ShakePovertyFlag, PovertyLevel, MainPovertyReason, OtherPovertyReason,
    BankName, BankNum, AnnualPrePoverty, Phone, CreateTime, UpdateTime, DeleteFlag) VALUES
  ('510101196505120031', 'H-P11', 'U510101001001', '2', '0', '秦巴山区', '1', '3', '农村信用社', '6228480000001101', '2018', '13800001101',
    '2016-03-01 09:00:00', '2018-03-01 09:00:00', FALSE),
  ('510101195802140057', 'H-P21', 'U510101001001', '1', '2', '秦巴山区', '2', NULL, '农村信用社', '6228480000001201', '2017', '13800001201',
    '2016-03-01 09:00:00', '2018-04-01 09:00:00', FALSE),
  ('510101198807070038', 'H-P31', 'U510101001001', '3', '0', '秦巴山区', '4', '1,2', NULL, NULL, '2019', NULL,
    '2016-03-01 09:00:00', '2018-05-01 09:00:00', FALSE),
  ('510102197012120015', 'H-P41', 'U510102001001', '1', '0', '乌蒙山区', '1', NULL, '邮政储蓄银行', '6210980000001401', '2018', '13800001401',
    '2016-03-01 09:00:00', '2018-06-01 09:00:00', FALSE);
INSERT INTO LivingCondition (ID, PoorId, MainFuelType, HousingArea, BuildStructure, BuildTime, DrinkingWaterSafety, IsBroadband, RoadDistance,
    WageIncSource, AllIncome, NetIncome, PerInCome, DeleteFlag) VALUES
  ('H-L1', 'H-P11', '1', 85.5, '2', '2005-06-01 00:00:00', '1', '0', 1.5, '1', 20000, 16000, '4000', FALSE),
  ('H-L2', 'H-P21', '3', 60, '3', '2012-09-01 00:00:00', '1', '1', 0.5, NULL, 15000, 12000, '6000', FALSE);
INSERT INTO HouserBatch (PoorID, Batch1, Batch2, Batch3, Batch4, Batch5) VALUES ('H-P11', '1', '0', NULL, NULL, NULL);
-- 陈国富's helpers: one of a county bureau, one of the town
INSERT INTO Helper (ID, Role, UnitID, UnitName, Name, Sex, Phone, Position) VALUES
  ('H-HE1', '4', 'U510101', '青山县扶贫和移民工作局', '孙帮扶', '0', '13800001301', '科员'),
  ('H-HE2', '4', 'U510101001', '青山镇人民政府', '钱帮扶', '1', '13800001302', '干部');
INSERT INTO HelpPoor (ID, PersonID, HouserIdentNum) VALUES ('H-HP1', 'H-HE1', '510101196505120031'), ('H-HP2', 'H-HE2', '510101196505120031');

-- == household sub-screens ==
-- 一户一策: the measures (B1/B2 are ticked per member, C1 on the platform) and 陈国富's (H-P11) household's choices, 刘桂兰's (H-P12) 教育资助
INSERT INTO PolicyItem (Code, Name, Type, IsMember, IsSerItem, Sort) VALUES
  ('A', '一、产业扶持', 'title', FALSE, FALSE, 1),
  ('A11', '种植业<br/>扶持', 'chk', FALSE, FALSE, 2),
  ('A12', '养殖业扶持', 'chk', FALSE, FALSE, 3),
  ('B', '二、教育医疗', 'title', FALSE, FALSE, 4),
  ('B1', '教育资助', 'chk', TRUE, FALSE, 5),
  ('B2', '医疗救助', 'chk', TRUE, FALSE, 6),
  ('C', '三、综合服务', 'title', FALSE, FALSE, 7),
  ('C1', '技能培训', 'chk', FALSE, TRUE, 8);
INSERT INTO PolicyFundItem (Code, FundID, TextPre, TextAfter) VALUES
  ('A11', '1', '财政补助', '元'), ('A11', '2', '<font color="#ff0000">自筹</font>', '元'), ('A12', '1', '财政补助', '元'),
  ('B1', '1', '资助金额', '元'), ('B2', '1', '救助金额', '元');
INSERT INTO PoorerPolicy (PoorID, Code, State) VALUES ('H-P11', 'A11', '2'), ('H-P11', 'A12', '1');
INSERT INTO PoorerPolicyFund (PoorID, Code, FundID, Amount) VALUES ('H-P11', 'A11', '1', 1200);
INSERT INTO MemberPolicy (PersonID, Code, State) VALUES ('H-P12', 'B1', '2');
INSERT INTO MemberPolicyFund (PersonID, Code, FundID, Amount) VALUES ('H-P12', 'B1', '1', 800);
-- 规划表: two plan items of 陈国富's household
INSERT INTO PlanType (Code, Name) VALUES ('A1', '种植业'), ('A15', '养殖业'), ('A18', '乡村旅游'), ('A19', '农村电商'), ('A20', '农产品加工'), ('A21', '其他项目');
INSERT INTO BatchPlan (PlanID, PoorID, CodeID, Name, Num, Unit, PlanInCome, YearBuild, YearEnd, Brief, HelpDetail, CreateTime, UpdateTime) VALUES
  ('BP1', 'H-P11', 'A15', '生猪养殖', '10', '头', 6000, 2016, 2018, '<b>圈舍</b>改建', '提供仔猪和防疫', '2016-03-01 09:00:00', '2016-03-01 09:00:00'),
  ('BP2', 'H-P11', 'A21', '危房改造', '1', '个', 0, 2017, 2017, NULL, NULL, '2016-03-02 09:00:00', '2016-03-02 09:00:00');
-- 痕迹管理 and 资金落实情况: 陈国富's household in March (and January/February) of last year
INSERT INTO TraceItem (Code, ItemName, Unit, Sort) VALUES ('A11', '种植业', '亩', 1), ('A2111', '核桃', '株', 2), ('A251', '生猪', '头', 3), ('A31', '务工收入', '元', 4);
INSERT INTO TraceMonth (PoorID, Code, SelYear, SelMonth, NumMonth, FundMonth) VALUES
  ('H-P11', 'A2111', YEAR(CURRENT_DATE) - 1, 1, 10, 200),
  ('H-P11', 'A2111', YEAR(CURRENT_DATE) - 1, 3, 20, 400),
  ('H-P11', 'A251', YEAR(CURRENT_DATE) - 1, 3, 2, 1600);
INSERT INTO BatchItem (Code, ItemName, Unit, Sort) VALUES ('B01', '一、产业发展', NULL, 1), ('B02', '种植业', '亩', 2), ('B03', '养殖业', '头', 3), ('B04', '二、技能培训', '人次', 4);
INSERT INTO BatchYearPlan (PoorID, Code, SelYear, HelpContent, NumPlan, NumStart, NumEnd, FundPlan1, FundPlan2, FundPlan3) VALUES
  ('H-P11', 'B02', YEAR(CURRENT_DATE) - 1, '种植核桃', 5, 3, 1, 2000, 1000, 500),
  ('H-P11', 'B03', YEAR(CURRENT_DATE) - 1, '养殖生猪', 2, 2, 0, 1500, 0, 0);
INSERT INTO BatchFund (PoorID, Code, SelYear, SelMonth, Fund1, Fund2, Fund3) VALUES
  ('H-P11', 'B02', YEAR(CURRENT_DATE) - 1, 2, 500, 0, 0),
  ('H-P11', 'B02', YEAR(CURRENT_DATE) - 1, 3, 800, 200, 0),
  ('H-P11', 'B03', YEAR(CURRENT_DATE) - 1, 3, 600, 0, 0);
-- 回头看: 周德明's household (out of poverty) and 新华村 have look-back rows
INSERT INTO LookBackInfo (PoorID, twonoworries, inschoolnumber, basemedical, mainhousingdanger, drinkingwatersafety, lifepower, broadcasttelevision, remarks, standardyear) VALUES
  ('H-P21', '1', '2', '0', '1', '1', '0', '0', '危房', '2017');
INSERT INTO LookBackVillage (UnitCode, substandardvillage, onelowsubstandard, collectiveeconomy, hardenedroad, clinic, cultureroom, communicationv, standardvillage, standardtime) VALUES
  ('510101001002', '1', '1', '1', '0', '1', '0', '0', '0', NULL);

-- == villages and towns ==
-- 新华村 and 光明村 have records (红星村 has none yet)
INSERT INTO Village (UnitID, UnitCode, Responsibler, Phone, VillageAttribute, DeepPovertyVillage, Area, IsPlanPoverty, AnnualPrePoverty, PoorUnit, VillageLeader, CPCMember, FarmingArea1, Editor, CreateTime, UpdateTime, DeleteFlag) VALUES
  ('U510101001002', '510101001002', '赵建国', '02888886666', '1', '1', '1,2', '1', '2018', 'U510101', '孙强', 25, 1200.5, '李明', '2017-03-01 00:00:00', '2017-05-01 10:00:00', FALSE),
  ('U510102001001', '510102001001', '吴光', NULL, '1', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, FALSE);
INSERT INTO VillageDevelopment (UnitID, B10, B12, B16, DeleteFlag) VALUES ('U510101001002', 8.5, 6, '1', FALSE);
-- households of 新华村: 张大山's family of three, and 21 more heads (two of them out of poverty)
INSERT INTO Poorer (ID, UnitID, UnitCode, Name, HouserRelation, HouserIdentNum, PoorAttribute, ShakePovertyFlag, LaborAbility, NRCMS, HealthyStatus, DeleteFlag) VALUES
  ('V-P00', 'U510101001002', '510101001002', '张大山', '1', 'VH00', '2', '0', '1', '1', '1', FALSE),
  ('V-P00A', 'U510101001002', '510101001002', '李秀英', '2', 'VH00', '2', '0', '1', '1', '4', FALSE),
  ('V-P00B', 'U510101001002', '510101001002', '张小明', '3', 'VH00', '2', '0', NULL, '1', '1', FALSE);
INSERT INTO Poorer (ID, UnitID, UnitCode, Name, HouserRelation, HouserIdentNum, PoorAttribute, ShakePovertyFlag, DeleteFlag)
  SELECT CONCAT('V-P', LPAD(X, 2, '0')), 'U510101001002', '510101001002', CONCAT('户主', LPAD(X, 2, '0')), '1', CONCAT('VH', LPAD(X, 2, '0')), '1',
    CASE WHEN X <= 2 THEN '1' ELSE '0' END, FALSE FROM SYSTEM_RANGE(1, 21);
INSERT INTO Houser (HouserIdentNum, UnitID, PoorAttribute, AnnualPrePoverty, DeleteFlag) VALUES ('VH00', 'U510101001002', '2', '2018', FALSE);
INSERT INTO LivingCondition (ID, PoorId, PerInCome, DrinkingWaterDifficult, DrinkingWaterSafety, DeleteFlag) VALUES ('V-L00', 'V-P00', '3200', '1', '1', FALSE);
INSERT INTO HouserBatch (PoorID, Batch1, Batch2, Batch3, Batch4, Batch5) VALUES ('V-P00', '1', NULL, '1', NULL, NULL);
-- helpers attached to 新华村
INSERT INTO Helper (ID, Role, UnitID, UnitName, Name, Sex, Phone, Position) VALUES
  ('V-H1', '2', 'U510101', '青山县农业局', '王书记', '1', '13800000001', '第一书记'),
  ('V-H2', '1', 'U510101', '青山县人民政府', '刘领导', '1', '13800000002', '副县长');
INSERT INTO HelpUnit (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone) VALUES ('V-U1', 'U510101', '510101', '青山县交通局', '4', '陈局长', '02866660001');
INSERT INTO HelpTeam (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone) VALUES ('V-T1', 'U510101', '510101', '新华村驻村工作组', '4', '周组长', '02866660002');
INSERT INTO HelpVillage (ID, Classity, HelperID, VillageUnitID) VALUES
  ('V-HV1', 'person', 'V-H1', 'U510101001002'), ('V-HV2', 'person', 'V-H2', 'U510101001002'),
  ('V-HV3', 'unit', 'V-U1', 'U510101001002'), ('V-HV4', 'team', 'V-T1', 'U510101001002');
-- 一村一策 items (AE1/AE2 are summary rows the app leaves out) and 新华村's choices
INSERT INTO VillageStrategyItem (Code, Name, Type, IsMember, IsSerItem, Sort) VALUES
  ('A', '基础设施', 'title', FALSE, FALSE, 1),
  ('A1', '通村硬化路', 'chk', FALSE, FALSE, 2),
  ('A2', '安全饮水<br/>工程', 'chk', FALSE, FALSE, 3),
  ('B', '产业发展', 'title', FALSE, FALSE, 4),
  ('B1', '特色种养业', 'chk', FALSE, FALSE, 5),
  ('B2', '村集体经济', 'chk', FALSE, TRUE, 6),
  ('AE1', '合计', 'chk', FALSE, FALSE, 7);
INSERT INTO VillageStrategyFundItem (Code, FundID, TextPre, TextAfter) VALUES
  ('A1', '1', '计划投入', '万元'), ('A1', '2', '已到位', '万元'), ('A2', '1', '计划投入', '万元'), ('B1', '1', '计划投入', '万元');
INSERT INTO VillageStrategy (UnitCode, Code, State) VALUES ('510101001002', 'A1', '2'), ('510101001002', 'B1', '1');
INSERT INTO VillageStrategyFund (UnitCode, Code, FundID, Amount) VALUES ('510101001002', 'A1', '1', 50);

-- == counties, cities, province ==
INSERT INTO PovertyReason (DataValue, DataName) VALUES ('1', '因病'), ('2', '因残'), ('3', '因学'), ('4', '缺技术');
-- 青山县 has a full sheet; 绿水县 lacks the planned exit time, the poverty incidence, the staff and the editor
INSERT INTO County (UnitID, CountyAttribute, SubordinateArea, Responsibler, Phone, WorkUnitName, PlanExitTime, PovertyInc,
    Industry1, Industry2, Industry3, OrgName, OrgAttr, Staff1, Staff22, Editor, EditorContact, Auditor, CreateTime, UpdateTime, DeleteFlag) VALUES
  ('U510101', '1,2', '1', '张明', '02888881111', '青山县人民政府', '2018-12-31', 12.5, '12000', '30000', '25000.5', '青山县扶贫和移民工作局', '1',
    '20', '15', '李华', '13800001111', '王芳', '2016-03-01 00:00:00', '2017-06-01 10:00:00', FALSE),
  ('U510102', '3', '2', '王强', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '2016-03-01 00:00:00', '2017-06-02 10:00:00', FALSE);
INSERT INTO City (ID, UnitID, Responsibler, Phone, WorkUnitName, PersonSum1, VillageSum1, Editor, UpdateTime, DeleteFlag) VALUES
  ('C-CITY5101', 'U5101', '刘成', '02887654321', '成都市人民政府', '52000', '120', '陈录', '2017-06-03 10:00:00', FALSE);
INSERT INTO Province (ID, UnitID, Responsibler, Phone, WorkUnitName, PersonSum1, VillageSum1, Editor, UpdateTime, DeleteFlag) VALUES
  ('C-PROV51', 'U51', '赵省', '02886543210', '四川省人民政府', '3800000', '11500', '孙录', '2017-06-04 10:00:00', FALSE);
-- 绿水县's households in 光明村 (C-H1: two people, C-H2: one, out of poverty) and their helpers
INSERT INTO Poorer (ID, UnitID, UnitCode, Name, HouserRelation, HouserIdentNum, MainPovertyReason, OtherPovertyReason, ShakePovertyFlag, DeleteFlag) VALUES
  ('C-P1', 'U510102001001', '510102001001', '杨树林', '1', 'C-H1', '1', '3,4', '0', FALSE),
  ('C-P2', 'U510102001001', '510102001001', '何春花', '2', 'C-H1', '1', NULL, '0', FALSE),
  ('C-P3', 'U510102001001', '510102001001', '罗大江', '1', 'C-H2', '2', '1', '1', FALSE);
INSERT INTO Houser (HouserIdentNum, UnitID, AnnualPrePoverty, DeleteFlag) VALUES
  ('C-H1', 'U510102001001', '2018', FALSE), ('C-H2', 'U510102001001', '2017', FALSE);
INSERT INTO Helper (ID, Role, UnitID, UnitName, Name, Sex, Phone, Position) VALUES
  ('C-HE1', '2', 'U510102', '绿水县林业局', '马书记', '1', '13800002001', '第一书记'),
  ('C-HE2', '4', 'U510102', '绿水县林业局', '冯干部', '2', '13800002002', '科员');
INSERT INTO HelpUnit (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone) VALUES ('C-HU1', 'U510102', '510102', '绿水县林业局', '4', '邓局长', '02866661001');
INSERT INTO HelpTeam (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone) VALUES ('C-HT1', 'U510102', '510102', '光明村驻村工作组', '4', '曹组长', '02866661002');
INSERT INTO HelpVillage (ID, Classity, HelperID, VillageUnitID) VALUES
  ('C-HV1', 'person', 'C-HE1', 'U510102001001'), ('C-HV2', 'unit', 'C-HU1', 'U510102001001'), ('C-HV3', 'team', 'C-HT1', 'U510102001001');
INSERT INTO HelpPoor (ID, PersonID, HouserIdentNum) VALUES ('C-HP1', 'C-HE2', 'C-H1');

-- == social help ==
INSERT INTO EWCollPoverty (ID, UnitID, UnitCode, UnitCodeName, EastProvince, EastName, Name, E11, E12, E21, E22, Editor, EditorContact, EditorTime, Auditor, UpdateTime)
  SELECT CONCAT('EW', X), 'U510101', '510101', '青山县', '1', '杭州市', CONCAT('协作项目', X), '10', '20', '5', '5', '李明', '13800000001', '2023-01-05', '周强', '2023-01-05 08:00:00' FROM SYSTEM_RANGE(1, 21);
INSERT INTO EWCollPoverty (ID, UnitID, UnitCode, UnitCodeName, EastProvince, EastName, Name, E11, E12, E21, E22, Editor, EditorContact, EditorTime, Auditor, UpdateTime) VALUES
  ('EW-A', 'U510101', '510101', '青山县', '2', '广州市', '茶叶产业协作', '30', '50', '8', '12', '王芳', '13800000002', '2023-03-01', '周强', '2023-03-01 09:00:00'),
  ('EW-B', 'U510102', '510102', '绿水县', '3', '苏州市', '劳务输出协作', '15', '15', NULL, NULL, '赵强', '13800000003', '2023-02-01', '吴敏', '2023-02-01 09:00:00');
INSERT INTO AreaPairPoverty (ID, UnitID, UnitCode, UnitCodeName, Name, APName, E11, E12, E21, E22, Editor, EditorContact, EditorTime, Auditor, UpdateTime) VALUES
  ('AP-A', 'U510101', '510101', '青山县', '青山县扶贫开发局', '成都市', '40', '60', '3', '5', '孙丽', '13800000004', '2023-03-02', '周强', '2023-03-02 09:00:00'),
  ('AP-B', 'U510102', '510102', '绿水县', '绿水县扶贫开发局', '绵阳市', '20', '20', '2', '2', '赵强', '13800000003', '2023-02-02', '吴敏', '2023-02-02 09:00:00');
INSERT INTO LocatePoverty (id, UnitID, UnitCodeName, locatename, HelpLevel, Leader, Position1, Position1Contact, Phone, DirectSupportFund, DispatchCadres, DispatchCadres1, DispatchCadres2, DispatchCadres3, EditUnit, Editor, EditorContact, EditorTime, Auditor, UpdateTime) VALUES
  ('L-A', 'U510101', '青山县', '省农业厅', '1', '陈刚', '副厅长', '13800000005', '02887654321', '100', '3', '0', '1', '2', '省农业厅', '刘洋', '13800000006', '2023-03-03', '周强', '2023-03-03 09:00:00'),
  ('L-B', 'U510102', '绿水县', '省交通厅', '1', '黄磊', '副厅长', '13800000007', '02887654322', '80', '2', '0', '0', '2', '省交通厅', '赵强', '13800000003', '2023-02-03', '吴敏', '2023-02-03 09:00:00');
INSERT INTO SocialHelp (HelpID, UnitID, UnitCodeName, Name, RegisterLevel, Responsibler1, Contact1, UnitName, Editor, EditorContact, EditorTime, UnitTime, UpdateTime, CreateTime, DeleteFlag)
  SELECT CONCAT('SH', X), 'U510101', '青山县', CONCAT('爱心基金会', X), '1', '郑华', '13800000008', '爱心基金会', '李明', '13800000001', '2023-01-06', '2023-01-06', TIMESTAMP '2023-01-06 08:00:00', TIMESTAMP '2023-01-06 08:00:00', FALSE FROM SYSTEM_RANGE(1, 21);
INSERT INTO SocialHelp (HelpID, UnitID, UnitCodeName, Name, RegisterLevel, Responsibler1, Contact1, UnitName, Editor, EditorContact, EditorTime, UnitTime, UpdateTime, CreateTime, DeleteFlag) VALUES
  ('SH-A', 'U510101', '青山县', '青山商会', '2', '钱进', '13800000009', '青山商会', '王芳', '13800000002', '2023-03-04', '2023-03-04', TIMESTAMP '2023-03-04 09:00:00', TIMESTAMP '2023-03-04 09:00:00', FALSE),
  ('SH-B', 'U510102', '绿水县', '绿水农业公司', '3', '冯涛', '13800000010', '绿水农业公司', '赵强', '13800000003', '2023-02-04', '2023-02-04', TIMESTAMP '2023-02-04 09:00:00', TIMESTAMP '2023-02-04 09:00:00', FALSE);

-- == five-helper forces ==
-- helpers of each role (Role = the Part icon: 1 联系领导, 2 第一书记, 3 驻村农技员, 4 帮扶责任人), Sex 0 男 1 女;
-- 帮扶责任人 in 红星村 (邓), 青山镇 (范), 青山县 (孔), 新华村 (钟), 绿水县 (谭) and 22 in 白云乡 (帮扶员01..22)
INSERT INTO Helper (ID, Role, UnitID, UnitName, Name, Sex, CardType, CardNum, Phone, Position, StartTime, HelpContent, CreateTime, UpdateTime) VALUES
  ('W-H1', '1', 'U510101', '青山县人民政府', '黄县长', '0', NULL, NULL, '13811110001', '县长', NULL, '1', '2017-01-01 09:00:00', '2017-06-01 09:00:00'),
  ('W-H2', '2', 'U510101001001', '青山县农业局', '林书记', '0', '1', '510101198502020031', '13811110002', '第一书记', '2017-03-01 00:00:00', '1,2', '2017-01-01 09:00:00', '2017-06-02 09:00:00'),
  ('W-H3', '3', 'U510101001', '青山镇农技站', '高技术员', '1', NULL, NULL, '13811110003', '农技员', '2017-04-01 00:00:00', '1', '2017-01-01 09:00:00', '2017-06-03 09:00:00'),
  ('W-H4', '4', 'U510101001001', '红星村委会', '邓责任人', '1', '1', '510101198803030042', '13811110004', '村干部', NULL, '1,3', '2017-01-01 09:00:00', '2017-06-04 09:00:00'),
  ('W-H5', '4', 'U510101001', '青山镇人民政府', '范责任人', '0', NULL, NULL, '13811110005', '科员', NULL, NULL, '2017-01-01 09:00:00', '2017-06-05 09:00:00'),
  ('W-H6', '4', 'U510101', '青山县教育局', '孔责任人', '0', NULL, NULL, '13811110006', '科员', NULL, NULL, '2017-01-01 09:00:00', '2017-06-06 09:00:00'),
  ('W-H7', '4', 'U510101001002', '新华村委会', '钟责任人', '1', NULL, NULL, '13811110007', '村干部', NULL, NULL, '2017-01-01 09:00:00', '2017-06-07 09:00:00'),
  ('W-H8', '4', 'U510102', '绿水县财政局', '谭责任人', '0', NULL, NULL, '13811110008', '科员', NULL, NULL, '2017-01-01 09:00:00', '2017-06-08 09:00:00');
INSERT INTO Helper (ID, Role, UnitID, UnitName, Name, Sex, Phone, Position, CreateTime, UpdateTime)
  SELECT CONCAT('W-G', LPAD(X, 2, '0')), '4', 'U510101002', '白云乡人民政府', CONCAT('帮扶员', LPAD(X, 2, '0')), CAST(MOD(X, 2) AS VARCHAR),
    CONCAT('136', LPAD(X, 8, '0')), '干部', TIMESTAMP '2017-01-01 09:00:00', DATEADD('DAY', -X, TIMESTAMP '2017-05-31 09:00:00') FROM SYSTEM_RANGE(1, 22);
-- help units and village teams: one in 红星村, one in 绿水县, 22 in 白云乡 (managers 唐主任 / 韩队长)
INSERT INTO HelpUnit (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone, Address, HelpContent, CreateTime, UpdateTime) VALUES
  ('W-U1', 'U510101001001', '510101001001', '青山县农业局', '4', '宋局长', '13822220001', '青山县府前街1号', '1,2', '2017-01-01 09:00:00', '2017-06-01 09:00:00'),
  ('W-U2', 'U510102', '510102', '绿水县水务局', '4', '贺局长', '13822220002', NULL, NULL, '2017-01-01 09:00:00', '2017-06-02 09:00:00');
INSERT INTO HelpUnit (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone, CreateTime, UpdateTime)
  SELECT CONCAT('W-UG', LPAD(X, 2, '0')), 'U510101002', '510101002', CONCAT('白云乡帮扶单位', LPAD(X, 2, '0')), CAST(MOD(X, 6) + 1 AS VARCHAR), '唐主任',
    CONCAT('137', LPAD(X, 8, '0')), TIMESTAMP '2017-01-01 09:00:00', DATEADD('DAY', -X, TIMESTAMP '2017-05-31 09:00:00') FROM SYSTEM_RANGE(1, 22);
INSERT INTO HelpTeam (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone, Address, HelpContent, CreateTime, UpdateTime) VALUES
  ('W-T1', 'U510101001001', '510101001001', '红星村驻村工作队', '3', '谢队长', '13844440001', '红星村村委会', '1,3', '2017-04-01 00:00:00', '2017-06-01 09:00:00'),
  ('W-T2', 'U510102', '510102', '绿水县驻村工作队', '4', '严队长', '13844440002', NULL, NULL, '2017-04-01 00:00:00', '2017-06-02 09:00:00');
INSERT INTO HelpTeam (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone, CreateTime, UpdateTime)
  SELECT CONCAT('W-TG', LPAD(X, 2, '0')), 'U510101002', '510101002', CONCAT('白云乡驻村工作队', LPAD(X, 2, '0')), CAST(MOD(X, 6) + 1 AS VARCHAR), '韩队长',
    CONCAT('135', LPAD(X, 8, '0')), TIMESTAMP '2017-01-01 09:00:00', DATEADD('DAY', -X, TIMESTAMP '2017-05-31 09:00:00') FROM SYSTEM_RANGE(1, 22);
-- 黄县长, 林书记 (also 白云村), 青山县农业局 and 红星村驻村工作队 help 红星村; 邓责任人 helps 孙大海's household there
INSERT INTO HelpVillage (ID, Classity, HelperID, VillageUnitID) VALUES
  ('W-V1', 'person', 'W-H1', 'U510101001001'), ('W-V2', 'person', 'W-H2', 'U510101001001'), ('W-V3', 'person', 'W-H2', 'U510101002001'),
  ('W-V4', 'unit', 'W-U1', 'U510101001001'), ('W-V5', 'team', 'W-T1', 'U510101001001');
INSERT INTO Poorer (ID, UnitID, UnitCode, Name, IdentNum, Sex, HouserIdentNum, HouserRelation, Phone, DeleteFlag) VALUES
  ('W-P1', 'U510101001001', '510101001001', '孙大海', '510101197003030012', '1', '510101197003030012', '1', '13833330001', FALSE);
INSERT INTO Houser (PoorID, HouserIdentNum, UnitID, DeleteFlag) VALUES ('W-P1', '510101197003030012', 'U510101001001', FALSE);
INSERT INTO HelpPoor (ID, PersonID, HouserIdentNum) VALUES ('W-HP1', 'W-H4', '510101197003030012');

-- == statistics ==
INSERT INTO StatDict (ID, DataTable, DataName, DataValue) VALUES
  ('Dict_Sex_0', 'Dict_Sex', '男', '0'), ('Dict_Sex_1', 'Dict_Sex', '女', '1'),
  ('Dict_PoorAttribute_1', 'Dict_PoorAttribute', '一般贫困户', '1'), ('Dict_PoorAttribute_2', 'Dict_PoorAttribute', '低保贫困户', '2'),
  ('Dict_PoorAttribute_3', 'Dict_PoorAttribute', '五保贫困户', '3'),
  ('Dict_MainPovertyReason_1', 'Dict_MainPovertyReason', '因病', '1'), ('Dict_MainPovertyReason_2', 'Dict_MainPovertyReason', '因残', '2'),
  ('Dict_MainPovertyReason_3', 'Dict_MainPovertyReason', '因学', '3'), ('Dict_MainPovertyReason_4', 'Dict_MainPovertyReason', '缺技术', '4'),
  ('Dict_HealthyStatus_1', 'Dict_HealthyStatus', '健康', '1'), ('Dict_HealthyStatus_2', 'Dict_HealthyStatus', '长期慢性病', '2'),
  ('Dict_HealthyStatus_3', 'Dict_HealthyStatus', '患有大病', '3'), ('Dict_HealthyStatus_4', 'Dict_HealthyStatus', '残疾', '4'),
  ('Dict_Culture_1', 'Dict_Culture', '文盲或半文盲', '1'), ('Dict_Culture_2', 'Dict_Culture', '小学', '2'),
  ('Dict_Culture_3', 'Dict_Culture', '初中', '3'), ('Dict_Culture_4', 'Dict_Culture', '高中', '4'),
  ('Dict_LaborAbility_1', 'Dict_LaborAbility', '普通劳动力', '1'), ('Dict_LaborAbility_2', 'Dict_LaborAbility', '技能劳动力', '2'),
  ('Dict_LaborAbility_3', 'Dict_LaborAbility', '丧失劳动力', '3'), ('Dict_LaborAbility_4', 'Dict_LaborAbility', '无劳动力', '4'),
  ('Dict_LaborStatus_1', 'Dict_LaborStatus', '外出务工', '1'), ('Dict_LaborStatus_2', 'Dict_LaborStatus', '本地务工', '2'),
  ('Dict_LaborStatus_3', 'Dict_LaborStatus', '未务工', '3'),
  ('Dict_StudentStatus_1', 'Dict_StudentStatus', '学前教育', '1'), ('Dict_StudentStatus_2', 'Dict_StudentStatus', '小学', '2'),
  ('Dict_StudentStatus_3', 'Dict_StudentStatus', '初中', '3'), ('Dict_StudentStatus_4', 'Dict_StudentStatus', '高中', '4'),
  ('Dict_Fund05_1', 'Dict_Fund05', '交通扶贫资金', '1'), ('Dict_Fund05_2', 'Dict_Fund05', '水利扶贫资金', '2'),
  ('Dict_Fund05_3', 'Dict_Fund05', '教育扶贫资金', '3'), ('Dict_Fund05_4', 'Dict_Fund05', '卫生扶贫资金', '4');
-- 白云村: three households (张春生's three, 李冬梅's two, 赵老汉 alone), their living conditions, measures and helpers
INSERT INTO Poorer (ID, UnitID, UnitCode, Name, IdentNum, Sex, HouserIdentNum, HouserRelation, PoorAttribute, MainPovertyReason, ShakePovertyFlag, RecognitionCriteria, HealthyStatus, Culture, LaborAbility, LaborStatus, StudentStatus, IsJobReq, UARRBRS, NRCMS, IsillSurance, IsReservoirImmi, DeleteFlag) VALUES
  ('S101', 'U510101002001', '510101002001', '张春生', '510101198001010011', '0', '510101198001010011', '1', '1', '1', '1', '2015', '1', '3', '1', '1', NULL, '1', '1', '1', '1', '0', FALSE),
  ('S102', 'U510101002001', '510101002001', '王秋菊', '510101198202020024', '1', '510101198001010011', '2', '1', '1', '1', '2015', '2', '2', '2', '2', NULL, '0', '1', '1', '1', '0', FALSE),
  ('S103', 'U510101002001', '510101002001', '张小虎', '510101201506060015', '0', '510101198001010011', '3', '1', '1', '1', '2015', '1', '2', '4', '3', '2', NULL, NULL, '1', '1', '0', FALSE),
  ('S201', 'U510101002001', '510101002001', '李冬梅', '510101197505050026', '1', '510101197505050026', '1', '2', '2', '0', '2014', '4', '1', '3', '3', NULL, '0', '1', '1', '1', '1', FALSE),
  ('S202', 'U510101002001', '510101002001', '李明', '510101200508080017', '0', '510101197505050026', '3', '2', '2', '0', '2014', '1', '4', '1', '1', NULL, '1', '0', '1', '0', '1', FALSE),
  ('S301', 'U510101002001', '510101002001', '赵老汉', '510101195003030019', '0', '510101195003030019', '1', '3', NULL, '0', '2015', '3', '1', '4', '3', NULL, '0', '0', '0', '0', '0', FALSE);
INSERT INTO LivingCondition (ID, PoorId, NetIncome, IsDropSchool, MainHousingDanger, DrinkingWaterSafety, DrinkingWaterDifficult, LifePower, BroadcastTelevision, DeleteFlag) VALUES
  ('SL1', 'S101', 12000, '0', '0', '1', '0', '1', '1', FALSE),
  ('SL2', 'S201', 5000, '0', '1', '0', '1', '1', '0', FALSE),
  ('SL3', 'S301', 3500, '0', '0', '1', '0', '1', '1', FALSE);
INSERT INTO HouserBatch (PoorID, Batch1, Batch2, Batch3, Batch4, Batch5) VALUES ('S101', '1', NULL, NULL, NULL, NULL), ('S201', NULL, '1', '1', NULL, NULL), ('S301', NULL, NULL, NULL, '1', NULL);
INSERT INTO HouserFourGoods (PoorID, AI1, AI2, AI3, AI4) VALUES ('S101', '1', '1', '1', '1'), ('S301', NULL, '1', NULL, NULL);
INSERT INTO Village (UnitID, UnitCode, PoorNum, PersonNum, DeleteFlag) VALUES ('U510101002001', '510101002001', 80, 300, FALSE);
INSERT INTO Helper (ID, Role, UnitID, UnitName, Name, Sex, Phone, Position) VALUES
  ('SHP1', '1', 'U51', '四川省扶贫局', '钱省长', '0', '13900000001', '副省长'),
  ('SHP2', '2', NULL, '国家民委', '孙书记', '0', '13900000002', '第一书记'),
  ('SHP3', '2', 'U5101', '成都市农委', '周书记', '1', '13900000003', '第一书记'),
  ('SHP4', '3', 'U510101002', '白云乡农技站', '吴技术员', '0', '13900000004', '农技员'),
  ('SHP5', '4', 'U510101002001', '白云村委会', '郑责任人', '1', '13900000005', '村干部'),
  ('SHP6', '4', 'U510101', '青山县教育局', '冯责任人', '0', '13900000006', '科员');
INSERT INTO HelpUnit (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone) VALUES
  ('SHU1', 'U510101', '510101', '青山县水务局', '4', '陈局长', '02866661111'), ('SHU2', 'U51', '51', '四川省交通厅', '2', '林处长', '02866662222');
INSERT INTO HelpTeam (ID, UnitID, UnitCode, Name, MRelation, Manager, Phone) VALUES ('SHT1', 'U5101', '5101', '成都市驻白云村工作组', '3', '何组长', '02866663333');
INSERT INTO HelpVillage (ID, Classity, HelperID, VillageUnitID) VALUES
  ('SHV1', 'person', 'SHP1', 'U510101002001'), ('SHV2', 'person', 'SHP2', 'U510101002001'), ('SHV3', 'person', 'SHP3', 'U510101002001'),
  ('SHV4', 'person', 'SHP4', 'U510101002001'), ('SHV5', 'unit', 'SHU1', 'U510101002001'), ('SHV6', 'unit', 'SHU2', 'U510101002001'),
  ('SHV7', 'team', 'SHT1', 'U510101002001');
INSERT INTO HelpPoor (ID, PersonID, HouserIdentNum) VALUES ('SHPP1', 'SHP5', '510101198001010011'), ('SHPP2', 'SHP6', '510101197505050026');
-- funds of 白云乡 and 青山镇 this month and in last year's first months; 绿水镇 lies outside 青山县
INSERT INTO Fund01Item (Code, ParentCode, Name, Sort) VALUES
  ('01', NULL, '产业发展', 1), ('0101', '01', '&nbsp;&nbsp;种植业', 2), ('0102', '01', '&nbsp;&nbsp;养殖业', 3),
  ('02', NULL, '基础设施', 4), ('0201', '02', '&nbsp;&nbsp;村道建设', 5);
INSERT INTO Fund01 (ID, UnitCode, FundYear, FundMonth, ItemCode, A1, A2, City) VALUES
  ('SF1', '510101002', YEAR(CURRENT_DATE), MONTH(CURRENT_DATE), '0101', 10, 2, 0),
  ('SF2', '510101001', YEAR(CURRENT_DATE), MONTH(CURRENT_DATE), '0102', 5, 0, 0),
  ('SF3', '510102001', YEAR(CURRENT_DATE), MONTH(CURRENT_DATE), '0101', 100, 0, 0),
  ('SF4', '510101002', YEAR(CURRENT_DATE) - 1, 3, '0101', 4, 0, 0),
  ('SF5', '510101002', YEAR(CURRENT_DATE) - 1, 1, '0101', 1, 0, 0.5),
  ('SF6', '510101002', YEAR(CURRENT_DATE) - 1, 5, '0201', 7, 0, 0);
INSERT INTO Fund05 (ID, UnitCode, FundYear, FundMonth, FundType, PlanNation, PlanProvince, PlanCounty, Area1, Area9, PayCity, PayCounty, Target1, Target2, Target9, Outcome) VALUES
  ('SG1', '510101002', YEAR(CURRENT_DATE) - 1, 3, 'Dict_Fund05_1', 10, 5, 0, 3, 0, 1, 0, 2, 0, 1, 2.5),
  ('SG2', '510101002', YEAR(CURRENT_DATE) - 1, 2, 'Dict_Fund05_2', 4, 0, 0, 0, 2, 0, 0, 0, 1, 0, 1),
  ('SG3', '510101001', YEAR(CURRENT_DATE), MONTH(CURRENT_DATE), 'Dict_Fund05_1', 0, 0, 6, 0, 0, 0, 6, 6, 0, 0, 6);

-- == notices and policies ==
-- 22 notices and 3 suggestions (one not yet signed) in 青山县 (510101), one of each in 绿水县 and in the province
INSERT INTO Notice (ID, UnitCode, Title, SerDetail, Editor, EditorContact, SignName, EditorTime) VALUES
  ('N1', '510101', '青山县贫困户退出公示', '<p>青山县2018年<b>贫困户退出</b>名单公示</p>', '李华', '13800000001', '王强', '2018-03-20 09:00:00'),
  ('N2', '510101001001', '红星村民主评议公告', '<p>红星村贫困户民主评议结果</p>', '李华', '028-88888888', '王强', '2018-03-18 10:00:00'),
  ('N3', '510102', '绿水县项目公示', '<p>绿水县扶贫项目</p>', '赵敏', '13800000003', '孙丽', '2018-03-19 09:00:00'),
  ('N4', '51', '全省脱贫攻坚公告', '<p>全省脱贫攻坚工作安排</p>', '周涛', '13800000004', '吴刚', '2018-03-21 09:00:00');
INSERT INTO Notice (ID, UnitCode, Title, SerDetail, Editor, EditorContact, SignName, EditorTime)
  SELECT CONCAT('NG', X), '510101001', CONCAT('青山镇资金公示第', X, '期'), '<p>扶贫资金使用情况</p>', '张明', '13900000000', '刘芳',
    DATEADD('DAY', -X, TIMESTAMP '2018-03-01 08:00:00') FROM SYSTEM_RANGE(1, 20);
INSERT INTO Suggestion (ID, UnitCode, Title, SerDetail, Editor, EditorContact, SignName, EditorTime) VALUES
  ('S1', '510101', '关于产业扶贫的建议', '<p>建议发展<b>特色种植</b></p>', '陈静', '13700000001', '马军', '2018-03-15 09:00:00'),
  ('S2', '510101001', '关于道路硬化的建议', '<p>建议硬化村道</p>', '杨帆', '13700000002', '马军', '2018-03-12 09:00:00'),
  ('S3', '510101002001', '关于饮水安全的建议', '<p>建议改造水池</p>', '陈静', '13700000003', NULL, '2018-03-10 09:00:00'),
  ('S4', '510102', '关于危房改造的建议', '<p>绿水县危房改造</p>', '黄磊', '13700000004', '何平', '2018-03-11 09:00:00'),
  ('S5', '51', '关于全省培训的建议', '<p>全省培训</p>', '郭亮', '13700000005', '何平', '2018-03-13 09:00:00');
-- 扶贫简报 (PolicyFlag 2): 23 in 青山县 (one of them in 红星村), one in 绿水县 and one in the province; one 青山县 row of another kind (1)
INSERT INTO Policy (ID, PolicyFlag, UnitCode, Title, Content, Writer, UpdateTime) VALUES
  ('P1', '2', '510101', '青山县扶贫简报（特刊）', '<p>青山县产业扶贫<b>成效显著</b></p>', 'xian', '2018-03-20 09:00:00'),
  ('P2', '2', '510102', '绿水县扶贫简报', '<p>绿水县简报</p>', 'lvshui', '2018-03-19 09:00:00'),
  ('P3', '2', '51', '全省扶贫简报', '<p>全省简报</p>', 'admin', '2018-03-21 09:00:00'),
  ('P4', '1', '510101', '青山县扶贫政策汇编', '<p>政策汇编</p>', 'xian', '2018-03-22 09:00:00'),
  ('P5', '2', '510101001001', '红星村扶贫简报', '<p>红星村简报</p>', 'xian', '2018-03-10 09:00:00');
INSERT INTO Policy (ID, PolicyFlag, UnitCode, Title, Content, Writer, UpdateTime)
  SELECT CONCAT('PG', X), '2', '510101001', CONCAT('青山镇工作简报第', X, '期'), CONCAT('<p>青山镇第', X, '期工作情况</p>'), 'xian',
    DATEADD('DAY', -X, TIMESTAMP '2018-03-01 08:00:00') FROM SYSTEM_RANGE(1, 21);
