-- The whole database schema of the program, in the schema that every query names.
create schema if not exists trueguide;

-- Institutions. A non-academic unit (nonacademic = '1') is a main unit of the dashboard; the
-- header columns feed the report headers, "NA" where not filled in.
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text not null default 'NA',
    cid integer not null default 0,
    nonacademic text not null default '0',
    societyname text default 'NA',
    address text default 'NA',
    email text default 'NA',
    contact text default 'NA',
    stream text default 'NA',
    dise text default 'NA',
    regno text default 'NA',
    website text default 'NA',
    affiliatedto text default 'NA',
    area text default 'NA',
    reportinstname text default 'NA',
    soclogolink text default 'NA',
    instlogolink text default 'NA',
    authsignlink text default 'NA'
);

-- The institutions a main unit works with in one module (prev: HOSTEL, EXAM, ...).
create table trueguide.tlinkedunitstbl (
    linkid serial primary key,
    maininstid integer not null,
    prev text not null,
    instid integer not null
);

-- Receipt books: enttype '1' receipt, '0' payment.
create table trueguide.tinstrecieptbookstbl (
    irbid serial primary key,
    instid integer not null,
    batchid integer not null default 0,
    enttype text not null default '1',
    tag text not null default 'NA'
);

-- Control texts per screen and language.
create table trueguide.tlangtbl (
    screenid integer not null,
    ctrlid integer not null,
    lang text not null,
    text text not null,
    unique (screenid, ctrlid, lang)
);

-- OtherIncomeExpenseTransactionReport
-- Academic and module years of an institution; status '2' is the running year.
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null default 0,
    year text not null default 'NA',
    status text not null default '1',
    yrtype text not null default 'NA',
    frmdt date,
    tlldt date
);

-- Fee and other income/expense transactions: enttype 1 receipt (Cr.), 0 payment (Dr.); del '1'
-- deleted; rcpttypeauto the receipt book (irbid), -1 for none; manualrcptno 'NA' when not given.
create table trueguide.tstudfeestranstbl (
    sftransid serial primary key,
    instid integer not null,
    nonacademicinstid integer not null default -1,
    prev text not null default 'NA',
    transdate date not null,
    mode text not null default 'NA',
    bankname text not null default 'NA',
    enttype integer not null default 1,
    feespaid double precision not null default 0,
    rcptno integer not null default 0,
    manualrcptno text not null default 'NA',
    rcpttypeauto integer not null default -1,
    othpayer text not null default 'NA',
    transno text not null default 'NA',
    checkno text not null default 'NA',
    checkdate date,
    ddno text not null default 'NA',
    dddate date,
    remark text not null default 'NA',
    lentry integer not null default 0,
    oentry integer not null default 0,
    payroll integer not null default -1,
    del integer not null default 0
);

-- The head-wise distribution of a transaction (transid = tstudfeestranstbl.sftransid).
create table trueguide.tinstincmliabilitytbl (
    transid integer not null,
    instid integer not null,
    nonacademicinstid integer not null default -1,
    head text not null,
    amount double precision not null default 0,
    mode text not null default 'NA',
    dt date not null,
    oentry integer not null default 0,
    payroll integer not null default -1,
    del integer not null default 0
);
