-- staff.db：消息分组、用户、公告。表名、列名与 NewMsgDao、UserDao、AnnouncementDao 一致。

CREATE TABLE "NewMsg" ("ID" INTEGER PRIMARY KEY, "Group" TEXT, "GroupName" TEXT, "Summary" TEXT, "Count" INTEGER NOT NULL DEFAULT 0);
CREATE TABLE "User" ("ID" TEXT PRIMARY KEY NOT NULL, "UnitID" TEXT, "DeleteFlag" INTEGER NOT NULL DEFAULT 0, "UserName" TEXT, "Password" TEXT, "UnitCode" TEXT);
CREATE TABLE "Announcement" ("ID" TEXT PRIMARY KEY NOT NULL, "Title" TEXT, "Content" TEXT, "UpdateTime" TEXT);

-- 消息页按主键顺序读出后去掉第 2 行（新闻动态）
INSERT INTO "NewMsg" ("ID", "Group", "GroupName", "Summary", "Count") VALUES
  (1, 'msg_sys', '公告通知', '查看最新的公告通知', 0),
  (2, 'news_sys', '新闻动态', '扶贫工作新闻动态', 0),
  (3, 'im_sys', '在线客服', '使用中遇到问题，请联系客服', 0),
  (4, 'guide_sys', '操作指南', '下载系统操作手册', 0);
