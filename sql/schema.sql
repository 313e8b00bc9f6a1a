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
