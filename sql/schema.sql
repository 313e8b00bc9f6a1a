-- The whole database schema of the program, in the schema that every query names.
create schema if not exists trueguide;

-- Institutions. A non-academic unit (nonacademic = '1') is a main unit of the dashboard; the
-- header columns feed the report headers, "NA" where not filled in; inst_rmt_instid is the
-- institution's id on its own server (-1: none).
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
    authsignlink text default 'NA',
    inst_rmt_instid integer not null default -1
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

-- Tables that several screens read.
-- Years of an institution: status 2 the latest (running) batch, prev 1 the data-entry year;
-- yrtype names a module's year (FINANCE), frmdt/tlldt its dates.
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null,
    year text not null default 'NA',
    status integer not null default 0,
    prev integer not null default 0,
    next integer not null default -1,
    srno integer not null default 0,
    yrtype text not null default 'NA',
    frmdt date,
    tlldt date
);

create table trueguide.pclasstbl (
    classid serial primary key,
    classname text not null default 'NA'
);

-- The classes an institution runs in a year; ctype 0 regular, 1 detained.
create table trueguide.tinstclasstbl (
    instclassid serial primary key,
    instid integer not null,
    classid integer not null,
    batchid integer not null,
    atttype integer not null default 0,
    visible integer not null default 1,
    batch text not null default 'NA',
    op text not null default 'NA',
    pfromclassid integer not null default -1,
    pfromclass text not null default 'NA',
    next integer not null default -1,
    fromclassnext integer not null default -1,
    ctype integer not null default 0,
    prevbatch integer not null default -1,
    frombatchid integer not null default -1,
    formed integer not null default 0,
    instbatch text not null default 'NA',
    instbatchid integer not null default -1,
    acdtfrom date,
    acdttill date,
    intake integer not null default 0
);

create table trueguide.tclasectbl (
    instid integer not null,
    classid integer not null,
    batchid integer not null,
    secdesc text not null default 'NA',
    ctype integer not null default 0,
    batch text not null default 'NA'
);

-- A student's enrolment: rollno 'NA' until assigned; status 1 active; admstat 1 confirmed.
create table trueguide.tstudenttbl (
    studid serial primary key,
    usrid integer not null default -1,
    instid integer not null default -1,
    classid integer not null default -1,
    batchid integer not null default -1,
    ctype integer not null default 0,
    secdesc text not null default 'NA',
    rollno text not null default 'NA',
    status integer not null default 1,
    remark text not null default 'NA',
    admstat integer not null default 0,
    afps text not null default 'NA',
    admno text not null default 'NA',
    stsno text not null default 'NA',
    usnno text not null default 'NA',
    admdate date,
    lastschl text not null default 'NA',
    subjgroup text not null default 'NA',
    subdiv text not null default 'NA'
);

-- A person's account and details.
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null default 'NA',
    mobno text not null default 'NA',
    adhar text not null default 'NA',
    password text not null default 'NA',
    contactno text not null default 'NA',
    street text not null default 'NA',
    dob date,
    mothername text not null default 'NA',
    fathername text not null default 'NA',
    fcontact text not null default 'NA',
    mcontact text not null default 'NA',
    caste text not null default 'NA',
    incmno text not null default 'NA',
    userphotolink text not null default 'NA'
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

-- Search_Student_hostel
-- Hostel wings and their rooms of the organisation (cid).
create table trueguide.thostelwingtbl (
    hwid serial primary key,
    cid integer not null default 0,
    wingname text not null default 'NA'
);

create table trueguide.thostelwingroomtbl (
    hrid serial primary key,
    hwid integer not null,
    cid integer not null default 0,
    room text not null default 'NA',
    capacity integer not null default 0,
    remark text not null default 'NA'
);

-- A student's place in the hostel of a main unit: hostid (wing) and roomid are -1 until assigned;
-- status '1' while bound.
create table trueguide.tstudhostelbindtbl (
    bindid serial primary key,
    usrid integer not null,
    instid integer not null,
    maininstid integer not null,
    hostid integer not null default -1,
    roomid integer not null default -1,
    date date not null default current_date,
    status integer not null default 1
);

-- New_Student_Hall_Tickets_For_All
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

-- Inventory_PR_PO
-- Items of a unit per module (prev: MESS, INVENTORY, STORE). consumable/sellable: '-1' not set,
-- '0' no, '1' yes. No qty/price/purchase columns here: the PR/PO item joins name them unqualified.
create table trueguide.tmessitemtbl (
    itemid serial primary key,
    item text not null default 'NA',
    category text not null default 'NA',
    unit text not null default 'NA',
    consumable text not null default '-1',
    sellable text not null default '-1',
    instid integer not null,
    prev text not null default 'NA'
);

-- PR heads of a unit, stored upper case.
create table trueguide.tprpoheadtbl (
    headid serial primary key,
    head text not null,
    instid integer not null,
    unique (head, instid)
);

-- A PR, or a PO once ispo = '1'.
create table trueguide.tprpotbl (
    prpoid serial primary key,
    date date not null,
    name text not null,
    instid integer not null,
    ispo text not null default '0',
    unique (instid, date, name)
);

-- Items of a PR/PO; the purchase columns stay at their "not filled in" defaults until Update.
create table trueguide.prpoitemtbl (
    prpoitemid serial primary key,
    prpoid integer not null,
    itemid integer not null,
    instid integer not null,
    headid integer not null,
    qty double precision not null default 0,
    moved text not null default '0',
    price double precision not null default 0,
    vendor text not null default 'NA',
    date date not null default '0001-01-01',
    billno text not null default 'NA',
    prev text not null default 'NA',
    state text not null default 'NA',
    gst integer not null default 0,
    sellingprice double precision not null default 0,
    unique (prpoid, itemid, instid)
);

-- Stock entries (enttype '1' purchase) and one detail row per unit, linked by id.
create table trueguide.tmessitemtranstbl (
    id serial primary key,
    itemid integer not null,
    date date not null,
    enttype text not null default '1',
    qty double precision not null default 0,
    price double precision not null default 0,
    instid integer not null,
    billno text not null default 'NA',
    vendor text not null default 'NA',
    prev text not null default 'NA',
    state text not null default 'NA',
    gst integer not null default 0,
    sell_price double precision not null default 0
);

create table trueguide.tmessitemdetailstbl (
    detailid serial primary key,
    id integer not null,
    itemid integer not null,
    vendor text not null default 'NA',
    instid integer not null,
    date date not null default '0001-01-01',
    price double precision not null default 0,
    prev text not null default 'NA',
    location text not null default 'NA',
    state text not null default 'NA',
    gst integer not null default 0,
    sellingprice double precision not null default 0
);

-- OtherIncomeExpenseTransactionReport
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
