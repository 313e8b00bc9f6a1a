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
