/*
 * Checks that starting the program binds exactly four names in the RMI registry and leaves the
 * opening login screen showing.
 */
package renrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import renrobex.view.LayarPembuka;

class StartTest {

    @Test
    void mainBindsTheFourServicesAndOpensTheLoginScreen() throws Exception {
        List<String> names = Arrays.asList(TestKit.registry().list());
        // The names are sorted because Registry.list gives no set order.
        assertEquals(List.of("barangService", "detailService", "pegawaiService", "pesananService"),
                names.stream().sorted().toList());
        // TestKit.start records this window right after Main.main, before any reset disposes it.
        assertNotNull(TestKit.loginScreenAtStart);
        assertEquals(LayarPembuka.class, TestKit.loginScreenAtStart.getClass());
    }
}
