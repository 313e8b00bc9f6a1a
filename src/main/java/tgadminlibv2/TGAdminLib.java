package tgadminlibv2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The screens' way to the database and the session. Settings come from tgadmin.properties in the
 * working folder, or the file named by the system property tgadmin.settings.
 *
 * Error codes in log.error_code: 0 done, 2 no rows, 3 SQL error, 9 duplicate key, 101 no
 * connection.
 */
public class TGAdminLib {
    public GlbObj glbObj = new GlbObj();
    public TGLog log = new TGLog();
    String language = "";

    public TGAdminLib() {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("tgadmin.settings", "tgadmin.properties"))) {
            p.load(in);
        } catch (IOException ex) {
            log.println("settings not read: " + ex.getMessage());
        }
        String host = p.getProperty("host", "");
        glbObj.RMT_IP_ID = host;
        glbObj.Inst_IP_Add = host;
        glbObj.cid = p.getProperty("cid", "");
        glbObj.rmt_cid = glbObj.cid;
        language = p.getProperty("language", "");
        log.Hostnames = new String[]{host};
        log.port = p.getProperty("port", "5432");
        log.database = p.getProperty("database", "");
        log.user = p.getProperty("user", "");
        log.password = p.getProperty("password", "");
    }

    /** Runs the SELECT in glbObj.tlvStr2 into a new glbObj.genMap. */
    public void get_generic_ex(String s) {
        Map map = new HashMap();
        glbObj.genMap = map;
        if (log.con == null) {
            log.error_code = 101;
            return;
        }
        try (Statement st = log.con.createStatement(); ResultSet rs = st.executeQuery(glbObj.tlvStr2)) {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            for (int i = 1; i <= n; i++) {
                map.put(String.valueOf(i), new ArrayList());
            }
            boolean rows = false;
            while (rs.next()) {
                rows = true;
                for (int i = 1; i <= n; i++) {
                    String v = rs.getString(i);
                    ((List) map.get(String.valueOf(i))).add(v == null ? "None" : v);
                }
            }
            log.error_code = rows ? 0 : 2;
        } catch (SQLException ex) {
            log.println("query failed: " + ex.getMessage() + " : " + glbObj.tlvStr2);
            map.clear();
            log.error_code = 3;
        }
    }

    public void get_generic_ex_2(String s) {
        get_generic_ex(s);
    }

    /** Runs q (one or more statements) and returns the first value a statement returns, else "". */
    public String non_select(String q) {
        if (log.con == null) {
            log.error_code = 101;
            return "";
        }
        String ret = "";
        try (Statement st = log.con.createStatement()) {
            boolean isResult = st.execute(q);
            while (true) {
                if (isResult) {
                    try (ResultSet rs = st.getResultSet()) {
                        if (ret.isEmpty() && rs.next()) {
                            ret = rs.getString(1) == null ? "" : rs.getString(1);
                        }
                    }
                } else if (st.getUpdateCount() == -1) {
                    break;
                }
                isResult = st.getMoreResults();
            }
            log.error_code = 0;
        } catch (SQLException ex) {
            log.println("statement failed: " + ex.getMessage() + " : " + q);
            log.error_code = "23505".equals(ex.getSQLState()) ? 9 : 3;
        }
        return ret;
    }

    public void add_lable(int id, JLabel c) {
        glbObj.langObj.put(id, c);
        glbObj.langObjType.put(id, "label");
    }

    public void add_button(int id, JButton c) {
        glbObj.langObj.put(id, c);
        glbObj.langObjType.put(id, "button");
    }

    public void add_checkbox(int id, JCheckBox c) {
        glbObj.langObj.put(id, c);
        glbObj.langObjType.put(id, "checkbox");
    }

    /** Sets the registered controls' texts from tlangtbl for glbObj.screenid and the language. */
    public void do_translate() {
        if (log.con == null) {
            return;
        }
        try (PreparedStatement ps = log.con.prepareStatement("select ctrlid, text from trueguide.tlangtbl where screenid = ? and lang = ?")) {
            ps.setInt(1, glbObj.screenid);
            ps.setString(2, language);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object c = glbObj.langObj.get(rs.getInt(1));
                    if (c instanceof JLabel) {
                        ((JLabel) c).setText(rs.getString(2));
                    } else if (c instanceof AbstractButton) {
                        ((AbstractButton) c).setText(rs.getString(2));
                    }
                }
            }
        } catch (SQLException ex) {
            log.println("translate failed: " + ex.getMessage());
        }
    }

    /** Writes html to glbObj.htmlPath. */
    public void create_report_new(String html) {
        write(Paths.get(glbObj.htmlPath), html);
    }

    /** Writes a page holding the table to glbObj.filepath/fileName. */
    public void createReport(String table, String fileName) {
        write(Paths.get(glbObj.filepath, fileName), "<html><body>\n" + table + "\n</body></html>");
    }

    void write(Path path, String text) {
        try {
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            Files.write(path, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            log.println("report not written: " + ex.getMessage());
        }
    }

    /** Reads the given columns of the institution's pinsttbl row; "NA" where a value is missing. */
    String[] inst_values(String instid, String columns, int n) {
        String[] v = new String[n];
        java.util.Arrays.fill(v, "NA");
        if (log.con == null) {
            return v;
        }
        try (PreparedStatement ps = log.con.prepareStatement("select " + columns + " from trueguide.pinsttbl where instid = ?")) {
            ps.setInt(1, Integer.parseInt(instid.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    for (int i = 0; i < n; i++) {
                        String s = rs.getString(i + 1);
                        v[i] = s == null || s.isEmpty() ? "NA" : s;
                    }
                }
            }
        } catch (SQLException | NumberFormatException ex) {
            log.println("institution not read: " + ex.getMessage());
        }
        return v;
    }

    public void get_logo_links(String instid) {
        String[] v = inst_values(instid, "soclogolink, instlogolink, authsignlink", 3);
        glbObj.left_logo_link = google_drv(v[0]);
        glbObj.right_logo_link = google_drv(v[1]);
        glbObj.auth_sign_link = google_drv(v[2]);
    }

    public void get_socity_header_details() {
        get_socity_header_details_2(glbObj.instid);
    }

    public void get_socity_header_details_2(String instid) {
        String[] v = inst_values(instid, "societyname, address, email, contact, stream, dise, regno, website, affiliatedto, area, reportinstname", 11);
        glbObj.socity_name = v[0];
        glbObj.inst_address = v[1];
        glbObj.inst_email_and_website = v[2];
        glbObj.inst_contact = v[3];
        glbObj.inst_stream = v[4];
        glbObj.inst_dise = v[5];
        glbObj.inst_regno = v[6];
        glbObj.inst_website = v[7];
        glbObj.inst_affiliationTo = v[8];
        glbObj.inst_Place = v[9];
        glbObj.reportinstname_cur = v[10];
    }

    /** The seal-and-signature image of the current institution, under the working folder. */
    public void getSignaturePath() {
        glbObj.tmpPath = Paths.get(System.getProperty("user.dir"), "images", "signature", glbObj.instid, "seal_sign.png").toString();
    }

    /** Turns a Drive share link into an address that loads the image; other links stay as they are. */
    public String google_drv(String link) {
        if (link == null || !link.contains("drive.google.com")) {
            return link;
        }
        Matcher m = Pattern.compile("(?:/d/|[?&]id=)([A-Za-z0-9_-]+)").matcher(link);
        return m.find() ? "https://drive.google.com/uc?export=view&id=" + m.group(1) : link;
    }

    static final String[] ONES = {"", "ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN",
        "ELEVEN", "TWELVE", "THIRTEEN", "FOURTEEN", "FIFTEEN", "SIXTEEN", "SEVENTEEN", "EIGHTEEN", "NINETEEN"};
    static final String[] TENS = {"", "", "TWENTY", "THIRTY", "FORTY", "FIFTY", "SIXTY", "SEVENTY", "EIGHTY", "NINETY"};

    static String below_hundred(long n) {
        return n < 20 ? ONES[(int) n] : (TENS[(int) (n / 10)] + " " + ONES[(int) (n % 10)]).trim();
    }

    /** The whole rupees of amount in words, Indian system: 1250000 gives TWELVE LAKH FIFTY THOUSAND. */
    public String convertToIndianCurrency(String amount) {
        long n = (long) Double.parseDouble(amount.trim());
        if (n == 0) {
            return "ZERO";
        }
        String w = "";
        if (n >= 10000000) {
            w += convertToIndianCurrency(String.valueOf(n / 10000000)) + " CRORE ";
            n %= 10000000;
        }
        long[] div = {100000, 1000, 100};
        String[] name = {"LAKH", "THOUSAND", "HUNDRED"};
        for (int i = 0; i < div.length; i++) {
            if (n >= div[i]) {
                w += below_hundred(n / div[i]) + " " + name[i] + " ";
                n %= div[i];
            }
        }
        w += below_hundred(n);
        return w.trim();
    }

    public void set_system_date_and_time() {
        Date now = new Date();
        glbObj.sys_date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        glbObj.sys_time = new SimpleDateFormat("HH:mm:ss").format(now);
    }
}
