package ralvelin;

import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Test set-up: a settings file for the test database (TGADMIN_TEST_DB, default tgadmin_test),
 * the schema loaded anew, and small helpers for rows, frames and private controls.
 */
public class TestDb {
    static Connection con;

    /**
     * Points the program at the test database, reloads the schema and connects as the start does.
     * It makes a new New_Login_TGDashboard.admin: take admin after this call.
     */
    public static void reset() throws Exception {
        // Written under target/; the program finds it through the tgadmin.settings property set
        // below.
        File settings = new File("target/test-tgadmin.properties");
        settings.getParentFile().mkdirs();
        String db = System.getenv().getOrDefault("TGADMIN_TEST_DB", "tgadmin_test");
        try (FileWriter w = new FileWriter(settings)) {
            w.write("host=localhost\nport=5432\ndatabase=" + db + "\nuser=tgadmin\npassword=tgadmin\ncid=1\nlanguage=EN\n");
        }
        System.setProperty("tgadmin.settings", settings.getPath());
        // Opened once and kept for the whole run, so the database named on the first call is used
        // by every later test.
        if (con == null) {
            con = DriverManager.getConnection("jdbc:postgresql://localhost:5432/" + db, "tgadmin", "tgadmin");
        }
        // Dropping with cascade and reloading the schema gives each test empty tables.
        exec("drop schema if exists trueguide cascade");
        // The whole schema file is sent in one execute call.
        exec(new String(Files.readAllBytes(Paths.get("sql/schema.sql")), StandardCharsets.UTF_8));
        // A new admin per test, so session maps filled by an earlier test do not carry over.
        New_Login_TGDashboard.admin = new tgadminlibv2.TGAdminLib();
        New_Login_TGDashboard.admin.log.connect();
        Dialogs.start();
        Dialogs.clear();
    }

    public static void exec(String sql) throws SQLException {
        try (Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    /** The first column of every row of the query, as text. */
    public static List<String> col(String sql) throws SQLException {
        List<String> l = new ArrayList<>();
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                l.add(rs.getString(1));
            }
        }
        return l;
    }

    /** A field of the screen, private ones too. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) throws Exception {
        // Only the object's own class is searched; a field declared in a superclass throws
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The open frames of the given class. */
    public static <T extends Frame> List<T> frames(Class<T> c) {
        List<T> l = new ArrayList<>();
        for (Frame f : Frame.getFrames()) {
            // Frame.getFrames also returns disposed frames; isDisplayable leaves those out, so
            // closed screens are not counted.
            if (c.isInstance(f) && f.isDisplayable()) {
                l.add(c.cast(f));
            }
        }
        return l;
    }

    public static void closeFrames() {
        for (Frame f : Frame.getFrames()) {
            // Every frame in the JVM is disposed, not only this program's.
            f.dispose();
        }
    }

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
