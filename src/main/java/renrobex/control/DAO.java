/*
 * Generic add, update, delete, search and list contract for one entity type.
 */
package renrobex.control;

import java.util.List;

public interface DAO <T> {
    void tambahData(T data);
    void ubahData(T data);
    void hapusData(T data);
    List<T> cariData();
    List<T> tampilData();
}
