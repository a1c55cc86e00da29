/*
 * Tests for the orders screen and for moving between screens. press clicks a named button, waits
 * for the target screen, checks that it shows the admin name, and checks that the old screen is
 * hidden. The close-icon test runs this class's main in a separate JVM, because the icon ends the
 * process through System.exit.
 */
package renrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import renrobex.view.DataPetugas;
import renrobex.view.FormDataPesanan;
import renrobex.view.LayarPembuka;
import renrobex.view.menuServer;

class OrdersAndNavigationTest {

    @BeforeEach
    void setUp() throws Exception {
        TestKit.reset();
    }

    /**
     * Every hop must keep the user name, since each screen passes the text of txtNamaPengguna on
     * to the next one.
     */
    private static <T extends Window> T press(Window from, String button, Class<T> to) throws Exception {
        JButton tombol = TestKit.field(from, button);
        TestKit.edt(tombol::doClick);
        T next = TestKit.showing(to);
        JLabel nama = TestKit.field(next, "txtNamaPengguna");
        assertEquals("admin", nama.getText());
        assertFalse(from.isShowing());
        return next;
    }

    @Test
    void ordersScreenShowsItemsOfTheChosenOrderAndMarksItDone() throws Exception {
        // The null number column lets the database assign the numbers, which the later query on
        // nopesan = 2 expects to be 1 and 2 after the reset.
        TestKit.sql("insert into pesanan values(null,?,?,?)", "budi", "keuangan", "belum");
        TestKit.sql("insert into pesanan values(null,?,?,?)", "sari", "pemasaran", "belum");
        TestKit.sql("insert into detailpesanan values(?,?,?,?)", 1, "10001", "Pensil", 5);
        // Order 2 gets two lines, Pensil with 3 and Pulpen with 7; order 1 has a single line.
        TestKit.sql("insert into detailpesanan values(?,?,?,?)", 2, "10001", "Pensil", 3);
        TestKit.sql("insert into detailpesanan values(?,?,?,?)", 2, "10002", "Pulpen", 7);
        // jButton3 on the main menu opens the orders screen.
        FormDataPesanan layar = press(LoginTest.loginAsAdmin(), "jButton3", FormDataPesanan.class);
        JTable pesanan = TestKit.field(layar, "tabelPesanan");
        JTable detail = TestKit.field(layar, "tabelDetail");
        JButton selesai = TestKit.field(layar, "jbselesai");
        assertEquals(2, pesanan.getRowCount());
        assertEquals("sari", TestKit.cell(pesanan, 1, 1));

        // Pressing done with no row chosen must show a dialog and leave order 2 as "belum".
        TestKit.later(selesai::doClick);
        assertEquals("Data belum dipilih, silahkan pilih pesanan yang akan diselesaikan!", TestKit.dialog());
        assertEquals("belum", TestKit.one("select status from pesanan where nopesan = 2"));

        // Clicking row 1, which is order 2, shows its two lines, and row 1 of the lower table is
        // Pulpen with quantity 7.
        TestKit.clickRow(pesanan, 1);
        assertEquals(2, detail.getRowCount());
        assertEquals("Pulpen", TestKit.cell(detail, 1, 1));
        assertEquals(7, TestKit.cell(detail, 1, 2));

        TestKit.edt(selesai::doClick);
        // Status column 3 reads "sudah" after the reload, while order 1 keeps "belum".
        assertEquals("sudah", TestKit.cell(pesanan, 1, 3));
        assertEquals("belum", TestKit.one("select status from pesanan where nopesan = 1"));
    }

    @Test
    void buttonsCarryTheUserNameAndLogOutReturnsToLogin() throws Exception {
        // Walks every link between the three screens in both directions: menu to staff, staff to
        // orders, orders to staff, staff to menu, menu to orders, orders to menu.
        menuServer menu = LoginTest.loginAsAdmin();
        DataPetugas petugas = press(menu, "jButton2", DataPetugas.class);
        FormDataPesanan pesanan = press(petugas, "jButton3", FormDataPesanan.class);
        petugas = press(pesanan, "jButton3", DataPetugas.class);
        menu = press(petugas, "jButton2", menuServer.class);
        pesanan = press(menu, "jButton3", FormDataPesanan.class);
        menu = press(pesanan, "jButton2", menuServer.class);

        // Each screen is shown on its own; its Log Out label must then bring up the login screen
        // and hide that screen.
        for (Window layar : new Window[] {menu, petugas, pesanan}) {
            TestKit.closeAllScreens();
            TestKit.edt(() -> layar.setVisible(true));
            TestKit.click(TestKit.field(layar, "JBLogout"));
            TestKit.showing(LayarPembuka.class);
            assertFalse(layar.isShowing());
        }
    }

    /** Opens the orders screen and clicks its close icon; run in its own JVM by the test below. */
    public static void main(String[] args) throws Exception {
        TestKit.edt(() -> {
            try {
                new FormDataPesanan("admin").setVisible(true);
            } catch (Exception ex) {
                // The constructor throws the checked RemoteException, which the lambda cannot
                // throw, so it is wrapped in an unchecked exception.
                throw new IllegalStateException(ex);
            }
        });
        TestKit.click(TestKit.field(TestKit.showing(FormDataPesanan.class), "tbClose"));
    }

    @Test
    void closeIconEndsTheProgram() throws Exception {
        // Runs the same Java with the same classpath and this class's main, so System.exit ends
        // only the child process.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), getClass().getName())
                .inheritIO().start();
        // Waits up to 60 seconds. destroyForcibly only matters if the child is still running, and
        // the exit value is read only after ended has been asserted, so it must be the 1 that the
        // close icon passes.
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        p.destroyForcibly();
        assertTrue(ended);
        assertEquals(1, p.exitValue());
    }
}
