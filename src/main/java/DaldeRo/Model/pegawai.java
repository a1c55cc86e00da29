/*
 * Serializable record of one staff account: username, password and division. tabelmodelpegawai
 * shows only the username and division columns, so the password never reaches that table.
 */
package DaldeRo.Model;

import java.io.Serializable;

public class pegawai implements Serializable {

    private String username;
    private String password;
    private String divisi;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDivisi() {
        return divisi;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }
}
