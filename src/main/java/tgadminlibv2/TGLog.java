package tgadminlibv2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The connection and its status. error_code tells the outcome of the last query (see TGAdminLib).
 */
public class TGLog {
    public int error_code = 0;
    public String[] Hostnames = new String[0];
    public boolean async_on = false;
    public boolean dont_disconnect = false;
    public boolean redirection = false;

    public Connection con = null;
    String port = "5432";
    String database = "";
    String user = "";
    String password = "";

    /** Opens the connection to Hostnames[0]; error_code 101 when that fails. */
    public void connect() {
        // Any earlier connection is closed first, so a failed connect leaves con null rather than
        // holding the old one.
        disconnect_connection();
        try {
            // With an empty Hostnames the index throws and is caught below, so the result is
            // error_code 101, not an exception.
            con = DriverManager.getConnection("jdbc:postgresql://" + Hostnames[0] + ":" + port + "/" + database, user, password);
            error_code = 0;
        } catch (SQLException | ArrayIndexOutOfBoundsException ex) {
            println("connect failed: " + ex.getMessage());
            con = null;
            error_code = 101;
        }
    }

    public void disconnect_connection() {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException ex) {
                println("disconnect failed: " + ex.getMessage());
            }
        }
        // con is cleared even when close throws, so the next connect always starts from null.
        con = null;
    }

    public void println(String s) {
        System.out.println(s);
    }

    /** Copies the image file src to dst, making dst's folder. */
    public void copyImgFile(String src, String dst) {
        try {
            Path to = Paths.get(dst);
            // A bare file name such as "a.png" has no parent, so no folder is made.
            if (to.getParent() != null) {
                Files.createDirectories(to.getParent());
            }
            // An existing dst is overwritten. A failure is only printed, so the caller cannot tell
            // that the copy failed.
            Files.copy(Paths.get(src), to, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            println("copy failed: " + ex.getMessage());
        }
    }

    /** Gives back a stored text as it was typed: quotes doubled for SQL become single again. */
    public String restoreValues(String s) {
        // null gives "". For example, "O''Brien" comes back as "O'Brien".
        return s == null ? "" : s.replace("''", "'");
    }
}
