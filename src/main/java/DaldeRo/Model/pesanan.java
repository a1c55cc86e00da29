/*
 * Serializable record of one order: its number, who placed it, their division and a status string.
 * The tests store the status as "belum" and expect "sudah" once the order is marked done; the
 * number links an order to its detail lines.
 */
package DaldeRo.Model;

import java.io.Serializable;

public class pesanan implements Serializable {

    private int nopesan;
    private String pemesan;
    private String divisi;
    private String status;

    public int getNopesan() {
        return nopesan;
    }

    public void setNopesan(int nopesan) {
        this.nopesan = nopesan;
    }

    public String getPemesan() {
        return pemesan;
    }

    public void setPemesan(String pemesan) {
        this.pemesan = pemesan;
    }

    public String getDivisi() {
        return divisi;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
