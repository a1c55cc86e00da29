/*
 * Tests for the login screen. Each test starts from reset data plus one account in the gudang
 * division. typeLogin fills the username and password fields and clicks the login button, as a
 * user would. loginAsAdmin expects an admin account to exist after the reset, and the screen tests
 * use it to reach menuServer.
 */
package renrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import renrobex.view.LayarPembuka;
import renrobex.view.menuServer;

class LoginTest {

    /**
     * The one dialog text expected for every refused login, whatever the reason for refusing it.
     */
    static final String TIDAK_COCOK = "Username dan password tidak cocok atau belum terdaftar!";

    @BeforeEach
    void setUp() throws Exception {
        TestKit.reset();
        TestKit.sql("insert into pegawai values(?,?,?)", "gudang1", "rahasia", "gudang");
    }

    /** Logs in through a login screen, as a user does; used by the screen tests too. */
    static LayarPembuka typeLogin(String username, String password) throws Exception {
        TestKit.edt(() -> new LayarPembuka().setVisible(true));
        LayarPembuka login = TestKit.showing(LayarPembuka.class);
        JTextField user = TestKit.field(login, "boxUsername");
        JTextField pass = TestKit.field(login, "boxPassword");
        JButton tombol = TestKit.field(login, "tbLogin");
        TestKit.edt(() -> {
            user.setText(username);
            pass.setText(password);
        });
        // The click goes through later rather than edt, so the caller can then read the dialog a
        // failed login opens.
        TestKit.later(tombol::doClick);
        return login;
    }

    static menuServer loginAsAdmin() throws Exception {
        typeLogin("admin", "rahasia");
        return TestKit.showing(menuServer.class);
    }

    @Test
    void logistikAccountOpensTheGoodsScreenWithItsName() throws Exception {
        // The password contains a backslash, so this checks that it is stored and compared exactly
        // as typed.
        TestKit.sql("insert into pegawai values(?,?,?)", "dewi", "sandi\\ku", "logistik");
        LayarPembuka login = typeLogin("dewi", "sandi\\ku");
        menuServer menu = TestKit.showing(menuServer.class);
        JLabel nama = TestKit.field(menu, "txtNamaPengguna");
        assertEquals("dewi", nama.getText());
        assertFalse(login.isShowing());
    }

    @Test
    void wrongEmptyOtherDivisionOrQuotedPairIsRefused() throws Exception {
        // Refused cases: a wrong password, empty fields, a valid account whose division is not let
        // in, and a password made of quote characters and an always-true comparison, which must
        // fail like any other wrong password.
        String[][] pairs = {{"admin", "salah"}, {"", ""}, {"gudang1", "rahasia"}, {"admin", "' or '1'='1"}};
        for (String[] pair : pairs) {
            LayarPembuka login = typeLogin(pair[0], pair[1]);
            assertEquals(TIDAK_COCOK, TestKit.dialog(), pair[0] + "/" + pair[1]);
            assertTrue(login.isShowing());
            // Every screen is closed between pairs so that each pair starts from one new login
            // screen.
            TestKit.closeAllScreens();
        }
    }
}
