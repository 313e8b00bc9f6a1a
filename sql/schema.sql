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

-- Inst_Billing_Bill_Adding
-- Billing years.
create table trueguide.tbillyeartbl (
    id serial primary key,
    year text not null default 'NA',
    sdate date,
    edate date
);

-- Bill heads of an organisation; billtype is one of the screen's combo texts: TRAIL, ONE TIME PAYMENT,
-- ANNUAL MENTAINANCE, PER YEAR PER STUDENT.
create table trueguide.tbill_head_tbl (
    headid serial primary key,
    cid integer not null,
    head text not null,
    billtype text not null,
    status text not null default '1'
);

-- The institutions a head is bound to.
create table trueguide.tbill_head_bind_tbl (
    bindid serial primary key,
    headid integer not null,
    instid integer not null
);

-- Demands of a head (one time: totamt; annual maintenance: frstpay, amcprec, amcamt; per year per student:
-- studcnt, priceperstud); extdays extends the due date, nextdate is the next payment date.
create table trueguide.billheaddemandtbl (
    demandid serial primary key,
    headid integer not null,
    biltype text not null,
    totamt double precision not null default 0,
    yearid integer not null default -1,
    studcnt integer not null default 0,
    priceperstud double precision not null default 0,
    amcprec double precision not null default 0,
    amcamt double precision not null default 0,
    frstpay double precision not null default 0,
    lastdate date not null default '0001-01-01',
    nextdate date not null default '0001-01-01',
    extdays integer not null default 0
);

-- Payments against a demand; rem is the demand remaining after the payment.
create table trueguide.tbillhedpaymenttbl (
    payid serial primary key,
    demandid integer not null,
    date date not null,
    amount double precision not null default 0,
    entrytype text not null default '1',
    chqno text not null default 'NA',
    txnno text not null default 'NA',
    depac text not null default 'NA',
    paytyp text not null default 'NA',
    des text not null default 'NA',
    rem double precision not null default 0,
    deduction double precision not null default 0,
    deduct_desc text not null default 'NA'
);

-- Shared: the institution's id on its own server ('-1': none).
alter table trueguide.pinsttbl
    add column inst_rmt_instid integer not null default -1;

-- Shared: batches (status '2': the latest batch) and students (status '1': active).
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null,
    status text not null default '0'
);

create table trueguide.tstudenttbl (
    instid integer not null,
    batchid integer not null,
    status text not null default '1'
);
