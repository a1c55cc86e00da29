/*
 * Four-column table model for orders: number, orderer, division and status. Column 0 returns the
 * number as a boxed Integer, and any index from 3 up returns the status.
 */
package renrobex.control.tablemodel;

import DaldeRo.Model.pesanan;

import java.util.List;

public class tabelmodelpesanan extends tabelmodel<pesanan> {

    public tabelmodelpesanan(List<pesanan> list) {
        super(list, "No Pesan", "Pemesan", "Divisi", "Status");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        pesanan pesanan = list.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return pesanan.getNopesan();
            case 1:
                return pesanan.getPemesan();
            case 2:
                return pesanan.getDivisi();
            default:
                return pesanan.getStatus();
        }
    }
}
