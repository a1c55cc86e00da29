/*
 * Shared test support that starts the real program once and resets its data. start runs Main.main
 * at most once per JVM and remembers the first opening screen. reset disposes every window,
 * empties the four tables and re-adds the admin account, so each test begins from the same data.
 * The SQL helpers go through the program's own connection. The Swing helpers use edt for actions
 * to wait on and later for actions that may open a modal dialog. An empty edt task serves as a
 * flush, returning once every event queued before it has run.
 */
package renrobex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import renrobex.database.database;
import renrobex.view.LayarPembuka;

/** Starts the program once for all tests, resets its data and drives its screens. */
final class TestKit {

    /**
     * Set once in start, then kept for StartTest even after reset disposes the window.
     */
    static Window loginScreenAtStart;
    private static boolean started;

    /**
     * Synchronized with the flag so two callers cannot run Main.main twice.
     */
    static synchronized void start() throws Exception {
        if (!started) {
            Main.main(new String[0]);
            started = true;
            loginScreenAtStart = showing(LayarPembuka.class);
        }
    }

    static Registry registry() throws Exception {
        start();
        // getRegistry only builds a stub for the default port 1099; the connection happens on the
        // first call such as list.
        return LocateRegistry.getRegistry("localhost", 1099);
    }

    /** Empties the tables and adds the logistik account the screen tests log in with. */
    static void reset() throws Exception {
        start();
        closeAllScreens();
        try (Statement st = database.getKoneksi().createStatement()) {
            for (String table : new String[] {"detailpesanan", "pesanan", "barang", "pegawai"}) {
                st.executeUpdate("delete from " + table);
            }
            // Restarting the counter makes order ids begin at 1 in every test, whatever earlier
            // tests inserted.
            st.executeUpdate("alter table pesanan auto_increment = 1");
        }
        sql("insert into pegawai values(?,?,?)", "admin", "rahasia", "logistik");
    }

    /**
     * Values bind in order to placeholders numbered from 1, and setObject picks the SQL type from
     * each value's Java type.
     */
    static void sql(String sql, Object... values) throws Exception {
        try (PreparedStatement st = database.getKoneksi().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        }
    }

    static String one(String sql) throws Exception {
        try (Statement st = database.getKoneksi().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Any value comes back as a string, so counts compare against "0" or "2"; an empty
            // result gives null.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses, and throws
        // if the name is absent.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Runs on the event thread and waits for it; not for actions that open a dialog. */
    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Starts an action on the event thread without waiting, for actions that may open a dialog. */
    static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    static <T extends Window> T showing(Class<T> type) throws Exception {
        // Polls up to 200 times with 50 ms pauses, about ten seconds, and flushes the event queue
        // each round so pending setVisible calls have taken effect.
        for (int i = 0; i < 200; i++) {
            edt(() -> { });
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

    /** Waits for a message dialog, closes it with its button and returns its message. */
    static String dialog() throws Exception {
        // The first showing dialog's first button is taken as the button that closes a plain
        // message dialog.
        JOptionPane pane = find(showing(JDialog.class), JOptionPane.class);
        edt(find(pane, JButton.class)::doClick);
        // This flush lets the dialog finish closing and the action that opened it return before
        // the message is read.
        edt(() -> { });
        return String.valueOf(pane.getMessage());
    }

    static void click(Component c) throws Exception {
        // The click goes through later, so a handler that opens a dialog does not block the test
        // thread; it is a single left click at point (1,1).
        later(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    /** Searches on the goods or staff screen: both name their search fields alike. */
    static void search(Window screen, int by, String text) throws Exception {
        JComboBox<?> berdasarkan = field(screen, "JCCari");
        JTextField cari = field(screen, "boxCari");
        JButton tombolCari = field(screen, "JBCari");
        edt(() -> {
            berdasarkan.setSelectedIndex(by);
            cari.setText(text);
        });
        // A search that finds nothing opens a dialog, so the button press is not waited on; the
        // flush then lets a search that shows no dialog finish.
        later(tombolCari::doClick);
        edt(() -> { });
    }

    static Object cell(JTable table, int row, int column) throws Exception {
        // The one-element array carries the value out of the event-thread lambda, which can only
        // capture effectively final locals.
        Object[] value = new Object[1];
        edt(() -> value[0] = table.getValueAt(row, column));
        return value[0];
    }

    static void clickRow(JTable table, int row) throws Exception {
        // A synthetic MOUSE_CLICKED does not move a JTable's selection, so the row is selected
        // here first and the click only triggers the screen's click handling.
        edt(() -> table.setRowSelectionInterval(row, row));
        click(table);
        edt(() -> { });
    }

    static void closeAllScreens() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /**
     * Searches depth-first and returns the first match, or null when none is found.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
