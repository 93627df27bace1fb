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

-- == home (issue 5) ==

-- == household (issue 6) ==

-- == household sub-screens (issue 7) ==

-- == villages and towns (issue 8) ==

-- == counties, cities, province (issue 9) ==

-- == social help (issue 10) ==

-- == five-helper forces (issue 11) ==

-- == statistics (issue 12) ==

-- == notices and policies (issue 13) ==
