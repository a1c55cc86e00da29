/*
 * Two-column table model for staff: column 0 gives the username and every other index gives the
 * division, so the password is never shown.
 */
package renrobex.control.tablemodel;

import DaldeRo.Model.pegawai;

import java.util.List;

public class tabelmodelpegawai extends tabelmodel<pegawai> {

    public tabelmodelpegawai(List<pegawai> list) {
        super(list, "Username", "Divisi");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        pegawai pegawai = list.get(rowIndex);
        return columnIndex == 0 ? pegawai.getUsername() : pegawai.getDivisi();
    }
}
