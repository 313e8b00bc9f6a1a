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

-- New_Student_Hall_Tickets_For_All
-- Years of an institution: status '2' the latest batch, prev '1' a data-entry year.
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null default 0,
    year text not null default 'NA',
    status text not null default '1',
    prev text not null default '0',
    next integer not null default -1,
    srno integer not null default 0
);

-- Classes; the institution's classes per year are in tinstclasstbl (ctype 0 regular).
create table trueguide.pclasstbl (
    classid serial primary key,
    classname text not null default 'NA'
);

create table trueguide.tinstclasstbl (
    instid integer not null,
    classid integer not null,
    batchid integer not null,
    visible text not null default '1',
    batch text not null default 'NA',
    op text not null default 'NA',
    ctype integer not null default 0
);

-- Sections of a class in a year.
create table trueguide.tclasectbl (
    instid integer not null,
    classid integer not null,
    batchid integer not null,
    ctype integer not null default 0,
    secdesc text not null,
    batch text not null default 'NA'
);

-- People and their enrolments; tstudenttbl.status 1 studying, 3 other active states.
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null default 'NA',
    mothername text not null default 'NA',
    fathername text not null default 'NA',
    userphotolink text not null default 'NA'
);

create table trueguide.tstudenttbl (
    studid serial primary key,
    usrid integer not null,
    instid integer not null,
    classid integer not null,
    batchid integer not null,
    ctype integer not null default 0,
    secdesc text not null default 'NA',
    rollno text not null default 'NA',
    status integer not null default 1,
    usnno text not null default 'NA',
    stsno text not null default 'NA',
    subjgroup text not null default 'NA',
    subdiv text not null default 'NA'
);

-- Subjects (ord = print order) and the subjects an institution teaches in a class.
create table trueguide.psubtbl (
    subid serial primary key,
    subname text not null default 'NA',
    subcode text not null default 'NA',
    ord integer not null default 0
);

create table trueguide.tinstdcstbl (
    instid integer not null,
    classid integer not null,
    subid integer not null
);

-- Exam schedule: one row per subject of a section's exam. status 1 or more scheduled; online -1
-- regular, -2 practical multi-batch. exdate yyyy-MM-dd, stime/etime HH:mm, 'NA' when not set.
create table trueguide.texamtbl (
    examid serial primary key,
    instid integer not null,
    batchid integer not null,
    classid integer not null,
    ctype integer not null default 0,
    secdesc text not null default 'NA',
    examname text not null,
    status integer not null default 0,
    online integer not null default -1,
    subid integer not null,
    exdate text not null default 'NA',
    stime text not null default 'NA',
    etime text not null default 'NA'
);

-- Subject groups of a class: subids joined by '-', for example '12-15-20'.
create table trueguide.tstudsubjgroupstbl (
    instid integer not null,
    classid integer not null,
    sgroup text not null,
    subids text not null default ''
);

-- Backlog subjects of a student, and the subjects assigned to a student in a year.
create table trueguide.tstudbacklogstbl (
    usrid integer not null,
    subid integer not null,
    instid integer not null,
    classid integer not null,
    batchid integer not null
);

create table trueguide.tstudsubtbl (
    studid integer not null,
    subid integer not null,
    batchid integer not null
);

-- Practical batches (divisions) of a class in a year.
create table trueguide.tsecdivisiontbl (
    secdivid serial primary key,
    instid integer not null,
    classid integer not null,
    batchid integer not null,
    ctype integer not null default 0,
    division text not null
);
