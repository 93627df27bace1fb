-- Tables of the server stand-in; columns are named as the app's JSON keys.
CREATE TABLE Unit (ID VARCHAR(40) PRIMARY KEY, UnitCode VARCHAR(20) UNIQUE, UnitName VARCHAR(100), Name VARCHAR(100), ParentID VARCHAR(40));
CREATE TABLE Role (ID VARCHAR(40) PRIMARY KEY, Name VARCHAR(50), RoleGroup VARCHAR(10));
CREATE TABLE Users (ID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(40), RoleID VARCHAR(40), UserName VARCHAR(50) UNIQUE, Password VARCHAR(64), DeleteFlag BIT DEFAULT 0);
CREATE TABLE ExceptionReport (ID VARCHAR(40) PRIMARY KEY, UserName VARCHAR(50), ExMsg CLOB, CreateTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- == shared record tables (columns = the pojos' JSON keys); owners may add columns, never rename or drop ==
CREATE TABLE Poorer (AnnualPrePoverty VARCHAR(500), IsReservoirImmi VARCHAR(500), IsillSurance VARCHAR(500), Political VARCHAR(500), Speciality VARCHAR(500), UnitID VARCHAR(500), ID VARCHAR(40) PRIMARY KEY, UpdateTime TIMESTAMP, CreateTime TIMESTAMP, DeleteFlag BIT, DeathFlag BIT, Name VARCHAR(500), IdentNum VARCHAR(500), Sex VARCHAR(500), HouserIdentNum VARCHAR(500), DisableNum VARCHAR(500), BirthDay VARCHAR(500), Nation VARCHAR(500), Village VARCHAR(500), UnitCode VARCHAR(500), Culture VARCHAR(500), HouserRelation VARCHAR(500), PoorAttribute VARCHAR(500), ShakePovertyFlag VARCHAR(500), PovertyLevel VARCHAR(500), RecognitionCriteria VARCHAR(500), MainPovertyReason VARCHAR(500), OtherPovertyReason VARCHAR(500), HealthyStatus VARCHAR(500), StudentStatus VARCHAR(500), LaborAbility VARCHAR(500), LaborStatus VARCHAR(500), LaborTime VARCHAR(500), UARRBRS VARCHAR(500), NRCMS VARCHAR(500), BankName VARCHAR(500), BankNum VARCHAR(500), Phone VARCHAR(500), Address VARCHAR(500), Address_Reg VARCHAR(500), Editor VARCHAR(500), PoorUnit VARCHAR(500), EditorContact VARCHAR(500), Auditor VARCHAR(500), AuditorContact VARCHAR(500), AuditorTime TIMESTAMP, Remark VARCHAR(500), FromSource VARCHAR(500), IsJobReq VARCHAR(500));
CREATE TABLE Houser (Phone VARCHAR(500), IsPlanPoverty VARCHAR(500), PoorID VARCHAR(500), HouserIdentNum VARCHAR(500), UnitID VARCHAR(500), BankName VARCHAR(500), BankNum VARCHAR(500), AnnualPrePoverty VARCHAR(500), Village VARCHAR(500), Address VARCHAR(500), Address_Reg VARCHAR(500), Speciality VARCHAR(500), PoorAttribute VARCHAR(500), ShakePovertyFlag VARCHAR(500), PovertyLevel VARCHAR(500), RecognitionCriteria VARCHAR(500), MainPovertyReason VARCHAR(500), OtherPovertyReason VARCHAR(500), Editor VARCHAR(500), EditorContact VARCHAR(500), Auditor VARCHAR(500), AuditorContact VARCHAR(500), DeleteFlag BIT, UpdateTime TIMESTAMP, CreateTime TIMESTAMP);
CREATE TABLE LivingCondition (ID VARCHAR(40) PRIMARY KEY, PoorId VARCHAR(500), MainFuelType VARCHAR(500), Toilet VARCHAR(500), MainHousingDanger VARCHAR(500), MainHousingDangerLevel VARCHAR(500), HousingArea DOUBLE, BuildStructure VARCHAR(500), BuildTime TIMESTAMP, ProductiveExpenditure DOUBLE, ProducePower VARCHAR(500), DoubleChildFamily VARCHAR(500), IsDropSchool VARCHAR(500), RoadType VARCHAR(500), RoadDistance DOUBLE, BroadcastTelevision VARCHAR(500), IsBroadband VARCHAR(500), FarmingArea_A17 DOUBLE, FarmingArea_A17A DOUBLE, FarmingArea_A18 DOUBLE, FarmingArea_A18A DOUBLE, FarmingArea_A18B DOUBLE, FarmingArea_A19 DOUBLE, FarmingArea_A20 DOUBLE, WageIncome DOUBLE, PropertyIncome DOUBLE, TransferIncome DOUBLE, PerInCome VARCHAR(500), LifePower VARCHAR(500), DrinkingWaterSafety VARCHAR(500), DrinkingWaterDifficult VARCHAR(500), FiveMomey DOUBLE, AllIncome DOUBLE, NetIncome DOUBLE, OneChildFamily VARCHAR(500), PlantIncome DOUBLE, BreedIncome DOUBLE, ForestryIncome DOUBLE, FisheryIncome DOUBLE, OtherIncome DOUBLE, AllFamilyProductionIncome DOUBLE, TraIncomeSource VARCHAR(500), PropIncomeSource VARCHAR(500), WageIncSource VARCHAR(500), ProductionIncSource VARCHAR(500), DeleteFlag BIT, CreateTime TIMESTAMP, UpdateTime TIMESTAMP, Remark VARCHAR(500));
CREATE TABLE Village (UnitID VARCHAR(40) PRIMARY KEY, UpdateTime TIMESTAMP, CreateTime TIMESTAMP, DeleteFlag BIT, Responsibler VARCHAR(500), Phone VARCHAR(500), VillageAttribute VARCHAR(500), UnitCode VARCHAR(500), VillageAmount INT, CattleAmount INT, PoorUnit VARCHAR(500), WorkUnit VARCHAR(500), Editor VARCHAR(500), VilLeaderSign VARCHAR(500), VilSecretarySign VARCHAR(500), FirstSecrSign VARCHAR(500), MainLeadersSign VARCHAR(500), Remark VARCHAR(500), IsPlanPoverty VARCHAR(500), AnnualPrePoverty VARCHAR(500), Area VARCHAR(500), DeepPovertyVillage VARCHAR(500), VillageSecretary VARCHAR(500), VillSecContact VARCHAR(500), VillageLeader VARCHAR(500), VillLeaderContact VARCHAR(500), CPCMember INT, VillNumberStu INT, FarmingArea1 DOUBLE, FarmingArea2 DOUBLE, FarmingArea3 DOUBLE, FarmingArea4 DOUBLE, FarmingArea5 DOUBLE, FarmingArea6 DOUBLE, FarmingArea7 DOUBLE, PersonNum INT, PersonNum1 INT, PersonNum2 INT, PersonNum3 INT, PersonNum4 INT, PersonNum5 INT, PersonNum6 INT, PersonNum7 INT, PoorNum INT, PoorNum1 INT, PoorNum2 INT);
CREATE TABLE VillageDevelopment (UnitID VARCHAR(40) PRIMARY KEY, UpdateTime TIMESTAMP, CreateTime TIMESTAMP, DeleteFlag BIT, B10 DOUBLE, B11 DOUBLE, B12 INT, B13 INT, B15 DOUBLE, B16 VARCHAR(500), B17 INT, B18 DOUBLE, B19 INT, B20 INT, B21 INT, B22 INT, B23 INT, B24 INT, B25 INT, B26 INT, B27 INT, B28 INT, B29 INT, B30 INT, B31 DOUBLE, B32 INT, B33 INT, B34 INT, B35 INT, B36 INT, B37 INT, B38 INT, B39 INT, B40 INT, B41 INT, B42 INT, B43 INT, B43a INT, B44 INT, B44a INT, B45 INT, B45a INT, B45b INT, B46 INT, B47 INT, B48 INT);
CREATE TABLE County (Auditor VARCHAR(500), AuditorContact VARCHAR(500), CountyAttribute VARCHAR(500), CreateTime TIMESTAMP, DeleteFlag BIT, Editor VARCHAR(500), EditorContact VARCHAR(500), Industry1 VARCHAR(500), Industry2 VARCHAR(500), Industry3 VARCHAR(500), PlanExitTime VARCHAR(500), PoorUnit VARCHAR(500), PovertyInc DOUBLE, Remark VARCHAR(500), Responsibler VARCHAR(500), SubordinateArea VARCHAR(500), UnitID VARCHAR(40) PRIMARY KEY, UpdateTime TIMESTAMP, WorkUnitName VARCHAR(500), GDPTotal VARCHAR(500), GDPGrowRate VARCHAR(500), FinancialIncome VARCHAR(500), FinancialOutcome VARCHAR(500), AveIncome VARCHAR(500), FinancialPoorOutcome VARCHAR(500), AveIncomeGrowRate VARCHAR(500), PersonSum1 VARCHAR(500), Phone VARCHAR(500), VillageSum1 VARCHAR(500), VillagePerson VARCHAR(500), VillageHouser VARCHAR(500), ForestCoverage VARCHAR(500), PoorForestFarm VARCHAR(500), ForestFarm VARCHAR(500), ToGrasslandArea VARCHAR(500), RockDesertificationArea VARCHAR(500), DesertificationArea VARCHAR(500), FarmlandArea VARCHAR(500), LandArea VARCHAR(500), OrgName VARCHAR(500), OrgAttr VARCHAR(500), Staff1 VARCHAR(500), Staff21 VARCHAR(500), Staff22 VARCHAR(500), Staff23 VARCHAR(500));
CREATE TABLE City (ID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), Responsibler VARCHAR(500), Phone VARCHAR(500), WorkUnitName VARCHAR(500), PersonSum1 VARCHAR(500), VillageSum1 VARCHAR(500), GDPTotal VARCHAR(500), FinancialIncome VARCHAR(500), AveIncome VARCHAR(500), Editor VARCHAR(500), EditorContact VARCHAR(500), Auditor VARCHAR(500), AuditorContact VARCHAR(500), Remark VARCHAR(500), CreateTime TIMESTAMP, UpdateTime TIMESTAMP, DeleteFlag BIT);
CREATE TABLE Province (ID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), Responsibler VARCHAR(500), Phone VARCHAR(500), WorkUnitName VARCHAR(500), PersonSum1 VARCHAR(500), VillageSum1 VARCHAR(500), GDPTotal VARCHAR(500), FinancialIncome VARCHAR(500), AveIncome VARCHAR(500), Editor VARCHAR(500), EditorContact VARCHAR(500), Auditor VARCHAR(500), AuditorContact VARCHAR(500), Remark VARCHAR(500), CreateTime TIMESTAMP, UpdateTime TIMESTAMP, DeleteFlag BIT);
CREATE TABLE Helper (ID VARCHAR(40) PRIMARY KEY, Role VARCHAR(500), UnitID VARCHAR(500), UnitName VARCHAR(500), Name VARCHAR(500), Sex VARCHAR(500), CardType VARCHAR(500), CardNum VARCHAR(500), Phone VARCHAR(500), Position VARCHAR(500), Remark VARCHAR(500), CreateTime TIMESTAMP, UpdateTime TIMESTAMP);
CREATE TABLE HelpUnit (ID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), UnitCode VARCHAR(500), Name VARCHAR(500), MRelation VARCHAR(500), Manager VARCHAR(500), Phone VARCHAR(500), Remark VARCHAR(500), CreateTime TIMESTAMP, UpdateTime TIMESTAMP);
CREATE TABLE HelpTeam (ID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), UnitCode VARCHAR(500), Name VARCHAR(500), MRelation VARCHAR(500), Manager VARCHAR(500), Phone VARCHAR(500), Remark VARCHAR(500), CreateTime TIMESTAMP, UpdateTime TIMESTAMP);
-- helper (Helper.ID) attached to a household (its head's IdentNum)
CREATE TABLE HelpPoor (ID VARCHAR(40) PRIMARY KEY, PersonID VARCHAR(40), HouserIdentNum VARCHAR(40), CreateTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
-- a helper person, help unit or team (Classity: person / unit / team) attached to a village (Unit.ID)
CREATE TABLE HelpVillage (ID VARCHAR(40) PRIMARY KEY, Classity VARCHAR(10), HelperID VARCHAR(40), VillageUnitID VARCHAR(40), CreateTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- == home ==
CREATE TABLE Announcement (ID VARCHAR(40) PRIMARY KEY, Title VARCHAR(200), Content VARCHAR(4000), UpdateTime TIMESTAMP);

-- == household ==
-- a household (Houser) is keyed by its head's IdentNum; PoorID is the head's Poorer.ID
ALTER TABLE Houser ADD CONSTRAINT UQ_Houser_HouserIdentNum UNIQUE (HouserIdentNum);

-- == household sub-screens ==
-- 一户一策: the measures (Type 'chk' = measure, else a section heading) and their fund lines; per household (Houser.PoorID)
-- and per member (Poorer.ID) State '1' needed, '2' needed and done, and the funds entered per fund line
CREATE TABLE PolicyItem (Code VARCHAR(20) PRIMARY KEY, Name VARCHAR(200), Type VARCHAR(20), IsMember BOOLEAN DEFAULT FALSE, IsSerItem BOOLEAN DEFAULT FALSE, Sort INT);
CREATE TABLE PolicyFundItem (Code VARCHAR(20), FundID VARCHAR(20), TextPre VARCHAR(200), TextAfter VARCHAR(50), PRIMARY KEY (Code, FundID));
CREATE TABLE PoorerPolicy (PoorID VARCHAR(40), Code VARCHAR(20), State VARCHAR(2), PRIMARY KEY (PoorID, Code));
CREATE TABLE PoorerPolicyFund (PoorID VARCHAR(40), Code VARCHAR(20), FundID VARCHAR(20), Amount DOUBLE, PRIMARY KEY (PoorID, Code, FundID));
CREATE TABLE MemberPolicy (PersonID VARCHAR(40), Code VARCHAR(20), State VARCHAR(2), PRIMARY KEY (PersonID, Code));
CREATE TABLE MemberPolicyFund (PersonID VARCHAR(40), Code VARCHAR(20), FundID VARCHAR(20), Amount DOUBLE, PRIMARY KEY (PersonID, Code, FundID));
-- "一户一策"规划表: a household's (PoorID) plan items; PlanType names the item types (CodeID)
CREATE TABLE PlanType (Code VARCHAR(20) PRIMARY KEY, Name VARCHAR(100));
CREATE TABLE BatchPlan (PlanID VARCHAR(40) PRIMARY KEY, PoorID VARCHAR(40), CodeID VARCHAR(20), Name VARCHAR(200), Num VARCHAR(50), Unit VARCHAR(20), PlanInCome DOUBLE,
  YearBuild INT, YearEnd INT, Brief VARCHAR(1000), HelpDetail VARCHAR(1000), CreateTime TIMESTAMP, UpdateTime TIMESTAMP, DeleteFlag BOOLEAN DEFAULT FALSE);
-- 痕迹管理: the trace items and a household's quantity and amount per item and month
CREATE TABLE TraceItem (Code VARCHAR(20) PRIMARY KEY, ItemName VARCHAR(100), Unit VARCHAR(20), Sort INT);
CREATE TABLE TraceMonth (PoorID VARCHAR(40), Code VARCHAR(20), SelYear INT, SelMonth INT, NumMonth INT, FundMonth INT, PRIMARY KEY (PoorID, Code, SelYear, SelMonth));
-- 资金落实情况: the fund table's rows, a household's plan per row and year, and the funds (1 财政性, 2 金融, 3 社会) arrived per month
CREATE TABLE BatchItem (Code VARCHAR(20) PRIMARY KEY, ItemName VARCHAR(100), Unit VARCHAR(20), Sort INT);
CREATE TABLE BatchYearPlan (PoorID VARCHAR(40), Code VARCHAR(20), SelYear INT, HelpContent VARCHAR(200), NumPlan INT, NumStart INT, NumEnd INT,
  FundPlan1 INT, FundPlan2 INT, FundPlan3 INT, PRIMARY KEY (PoorID, Code, SelYear));
CREATE TABLE BatchFund (PoorID VARCHAR(40), Code VARCHAR(20), SelYear INT, SelMonth INT, Fund1 INT, Fund2 INT, Fund3 INT, PRIMARY KEY (PoorID, Code, SelYear, SelMonth));
-- 回头看、回头帮: a household's (PoorID) and a village's (UnitCode) look-back rows, columns named as the app's keys
CREATE TABLE LookBackInfo (PoorID VARCHAR(40) PRIMARY KEY, twonoworries VARCHAR(200), inschoolnumber VARCHAR(200), basemedical VARCHAR(200), mainhousingdanger VARCHAR(200), drinkingwatersafety VARCHAR(200), lifepower VARCHAR(200), broadcasttelevision VARCHAR(200), remarks VARCHAR(200), comebackannualprepoverty VARCHAR(200), standardyear VARCHAR(200), twonoworries2 VARCHAR(200), inschoolnumber2 VARCHAR(200), basemedical2 VARCHAR(200), mainhousingdanger2 VARCHAR(200), drinkingwatersafety2 VARCHAR(200), lifepower2 VARCHAR(200), broadcasttelevision2 VARCHAR(200), remarks2 VARCHAR(200));
CREATE TABLE LookBackVillage (UnitCode VARCHAR(20) PRIMARY KEY, substandardvillage VARCHAR(200), onelowsubstandard VARCHAR(200), collectiveeconomy VARCHAR(200), hardenedroad VARCHAR(200), clinic VARCHAR(200), cultureroom VARCHAR(200), communicationv VARCHAR(200), standardvillage VARCHAR(200), standardtime VARCHAR(200), onelowsubstandard2 VARCHAR(200), collectiveeconomy2 VARCHAR(200), hardenedroad2 VARCHAR(200), clinic2 VARCHAR(200), cultureroom2 VARCHAR(200), communicationv2 VARCHAR(200));

-- == villages and towns ==
-- 一村一策: the strategy items (Type 'chk' = item, else a heading) and the fund lines of each item
CREATE TABLE VillageStrategyItem (Code VARCHAR(20) PRIMARY KEY, Name VARCHAR(200), Type VARCHAR(20), IsMember BOOLEAN DEFAULT FALSE, IsSerItem BOOLEAN DEFAULT FALSE, Sort INT);
CREATE TABLE VillageStrategyFundItem (Code VARCHAR(20), FundID VARCHAR(20), TextPre VARCHAR(200), TextAfter VARCHAR(50), PRIMARY KEY (Code, FundID));
-- a village's (UnitCode) items: State '1' needed, '2' needed and carried out; and the funds entered per fund line
CREATE TABLE VillageStrategy (UnitCode VARCHAR(20), Code VARCHAR(20), State VARCHAR(2), PRIMARY KEY (UnitCode, Code));
CREATE TABLE VillageStrategyFund (UnitCode VARCHAR(20), Code VARCHAR(20), FundID VARCHAR(20), Amount DOUBLE, PRIMARY KEY (UnitCode, Code, FundID));

-- == counties, cities, province ==
-- the backend's SQL Server function dbo.HasKey(values, key): 1 when key is one of the comma-separated values
CREATE SCHEMA dbo;
CREATE ALIAS dbo.HasKey FOR "stub.server.CountyRoutes.hasKey";
-- names of the poverty reasons (as the app's Dict_MainPovertyReason) the county sheet counts people by
CREATE TABLE PovertyReason (DataValue VARCHAR(10) PRIMARY KEY, DataName VARCHAR(50));

-- == social help ==
CREATE TABLE EWCollPoverty (ID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), UnitCode VARCHAR(500), UnitCodeName VARCHAR(500), EastProvince VARCHAR(500), EastName VARCHAR(500), Name VARCHAR(500), E11 VARCHAR(500), E12 VARCHAR(500), E21 VARCHAR(500), E22 VARCHAR(500), Editor VARCHAR(500), EditorContact VARCHAR(500), EditorTime VARCHAR(500), Auditor VARCHAR(500), Remark VARCHAR(500), UpdateTime VARCHAR(500));
CREATE TABLE AreaPairPoverty (ID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), UnitCode VARCHAR(500), UnitCodeName VARCHAR(500), Name VARCHAR(500), APName VARCHAR(500), E11 VARCHAR(500), E12 VARCHAR(500), E21 VARCHAR(500), E22 VARCHAR(500), Editor VARCHAR(500), EditorContact VARCHAR(500), EditorTime VARCHAR(500), Auditor VARCHAR(500), Remark VARCHAR(500), UpdateTime VARCHAR(500));
CREATE TABLE LocatePoverty (id VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), UnitCodeName VARCHAR(500), locatename VARCHAR(500), HelpLevel VARCHAR(500), Leader VARCHAR(500), Position1 VARCHAR(500), Position1Contact VARCHAR(500), RespDepartmenter VARCHAR(500), Position2 VARCHAR(500), Phone VARCHAR(500), PostCode VARCHAR(500), DirectSupportFund VARCHAR(500), HelpIntroduceFunds VARCHAR(500), DonationFund VARCHAR(500), DispatchCadres VARCHAR(500), DispatchCadres1 VARCHAR(500), DispatchCadres2 VARCHAR(500), DispatchCadres3 VARCHAR(500), SurveyResearchA VARCHAR(500), SurveyResearchA1 VARCHAR(500), SurveyResearchA2 VARCHAR(500), SurveyResearchA3 VARCHAR(500), SurveyResearchB VARCHAR(500), SurveyResearchB1 VARCHAR(500), SurveyResearchB2 VARCHAR(500), SurveyResearchB3 VARCHAR(500), ProjectsNum VARCHAR(500), PovertySituation1 VARCHAR(500), PovertySituation2 VARCHAR(500), PovertySituation3 VARCHAR(500), PovertySituation4 VARCHAR(500), PovertySituation5 VARCHAR(500), PovertySituation6 VARCHAR(500), PovertySituation7 VARCHAR(500), PovertySituation8 VARCHAR(500), PovertySituation9 VARCHAR(500), EditUnit VARCHAR(500), Editor VARCHAR(500), EditorContact VARCHAR(500), EditorTime VARCHAR(500), Auditor VARCHAR(500), Remark VARCHAR(500), UpdateTime VARCHAR(500));
CREATE TABLE SocialHelp (HelpID VARCHAR(40) PRIMARY KEY, UnitID VARCHAR(500), UnitCodeName VARCHAR(500), Name VARCHAR(500), RegisterLevel VARCHAR(500), Responsibler1 VARCHAR(500), Contact1 VARCHAR(500), Address VARCHAR(500), Responsibler2 VARCHAR(500), Contact2 VARCHAR(500), ExpectFund VARCHAR(500), InvestedFund VARCHAR(500), AdvancingProject VARCHAR(500), CompletedProject VARCHAR(500), HelpPoorNum VARCHAR(500), InvestedFund2 VARCHAR(500), UnitName VARCHAR(500), SerDetail VARCHAR(500), Editor VARCHAR(500), EditorContact VARCHAR(500), EditorTime VARCHAR(500), Reviewer VARCHAR(500), UnitResponsibler VARCHAR(500), Contact3 VARCHAR(500), UnitTime VARCHAR(500), UpdateTime TIMESTAMP, CreateTime TIMESTAMP, DeleteFlag BIT DEFAULT FALSE);

-- == five-helper forces ==
-- the forms' 派驻时间, 帮扶内容 (Dict Help_Content values joined by ",") and 单位地址
ALTER TABLE Helper ADD COLUMN StartTime TIMESTAMP;
ALTER TABLE Helper ADD COLUMN HelpContent VARCHAR(500);
ALTER TABLE HelpUnit ADD COLUMN Address VARCHAR(500);
ALTER TABLE HelpUnit ADD COLUMN HelpContent VARCHAR(500);
ALTER TABLE HelpTeam ADD COLUMN Address VARCHAR(500);
ALTER TABLE HelpTeam ADD COLUMN HelpContent VARCHAR(500);

-- == statistics ==
-- names of the app's Dict values (DataTable/DataValue as in basic.db; ID as the app's Dict row ID) the statistics count by
CREATE TABLE StatDict (ID VARCHAR(60) PRIMARY KEY, DataTable VARCHAR(50), DataName VARCHAR(50), DataValue VARCHAR(20));
-- a household's (its head's Poorer.ID) 五个一批 measures and 四个好 items: '1' = taken / met
CREATE TABLE HouserBatch (PoorID VARCHAR(40) PRIMARY KEY, Batch1 VARCHAR(2), Batch2 VARCHAR(2), Batch3 VARCHAR(2), Batch4 VARCHAR(2), Batch5 VARCHAR(2));
CREATE TABLE HouserFourGoods (PoorID VARCHAR(40) PRIMARY KEY, AI1 VARCHAR(2), AI2 VARCHAR(2), AI3 VARCHAR(2), AI4 VARCHAR(2));
-- 财政专项资金: the items (Code in two-digit steps under ParentCode) and a unit's amounts (万元) of a month per item
CREATE TABLE Fund01Item (Code VARCHAR(20) PRIMARY KEY, ParentCode VARCHAR(20), Name VARCHAR(100), Sort INT);
CREATE TABLE Fund01 (ID VARCHAR(40) PRIMARY KEY, UnitCode VARCHAR(20), FundYear INT, FundMonth INT, ItemCode VARCHAR(20), A1 DOUBLE DEFAULT 0, A2 DOUBLE DEFAULT 0, A3 DOUBLE DEFAULT 0, A4 DOUBLE DEFAULT 0, A5 DOUBLE DEFAULT 0, A6 DOUBLE DEFAULT 0, A7 DOUBLE DEFAULT 0, A8 DOUBLE DEFAULT 0, City DOUBLE DEFAULT 0, County DOUBLE DEFAULT 0);
-- 行业扶贫资金: a unit's amounts (万元) of a month per type (FundType: the app's Dict_Fund05 row ID)
CREATE TABLE Fund05 (ID VARCHAR(40) PRIMARY KEY, UnitCode VARCHAR(20), FundYear INT, FundMonth INT, FundType VARCHAR(60), PlanNation DOUBLE DEFAULT 0, PlanProvince DOUBLE DEFAULT 0, PlanCity DOUBLE DEFAULT 0, PlanCounty DOUBLE DEFAULT 0, PlanOther DOUBLE DEFAULT 0, Area1 DOUBLE DEFAULT 0, Area2 DOUBLE DEFAULT 0, Area3 DOUBLE DEFAULT 0, Area4 DOUBLE DEFAULT 0, Area9 DOUBLE DEFAULT 0, PayCity DOUBLE DEFAULT 0, PayCounty DOUBLE DEFAULT 0, PayOther DOUBLE DEFAULT 0, Target1 DOUBLE DEFAULT 0, Target2 DOUBLE DEFAULT 0, Target9 DOUBLE DEFAULT 0, Outcome DOUBLE DEFAULT 0);

-- == notices and policies ==
CREATE TABLE Notice (ID VARCHAR(40) PRIMARY KEY, UnitCode VARCHAR(20), Title VARCHAR(200), SerDetail VARCHAR(4000), Editor VARCHAR(50), EditorContact VARCHAR(30), SignName VARCHAR(50), EditorTime TIMESTAMP);
CREATE TABLE Suggestion (ID VARCHAR(40) PRIMARY KEY, UnitCode VARCHAR(20), Title VARCHAR(200), SerDetail VARCHAR(4000), Editor VARCHAR(50), EditorContact VARCHAR(30), SignName VARCHAR(50), EditorTime TIMESTAMP);
-- PolicyFlag: the Part icon of the policy screen (2 = 扶贫简报)
CREATE TABLE Policy (ID VARCHAR(40) PRIMARY KEY, PolicyFlag VARCHAR(10), UnitCode VARCHAR(20), Title VARCHAR(200), Content VARCHAR(4000), Writer VARCHAR(50), UpdateTime TIMESTAMP);
