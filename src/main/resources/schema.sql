-- The tables, views and sequences of the business database, one file per part of the program.
-- Run at each connection (see DB.URL in db.properties): every statement is IF NOT EXISTS.
RUNSCRIPT FROM 'classpath:schema/common.sql';
RUNSCRIPT FROM 'classpath:schema/ebs.sql';
RUNSCRIPT FROM 'classpath:schema/pms.sql';
RUNSCRIPT FROM 'classpath:schema/pmstabs.sql';
RUNSCRIPT FROM 'classpath:schema/psp.sql';
RUNSCRIPT FROM 'classpath:schema/admin.sql';
RUNSCRIPT FROM 'classpath:schema/property.sql';
RUNSCRIPT FROM 'classpath:schema/org.sql';
RUNSCRIPT FROM 'classpath:schema/system.sql';
