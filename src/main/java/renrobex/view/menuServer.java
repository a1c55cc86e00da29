/*
 * Shows a single undecorated window for managing stock items (barang): a table of items, a search
 * bar, and a form to add, edit or delete an item. Every data action creates a new atkDAOImpl,
 * fetches a List<barang>, wraps it in a tabelmodelatk and sets it as the table's model. The
 * selected index of JCOlahBarang (0, 1 or 2) is the shared mode that the table-click handler, the
 * combo's item handler and the SIMPAN/HAPUS button all branch on. boxKode holds the code used for
 * insert, update or delete. In mode 0 kodeBerikutnya fills it from the full list. In modes 1 and 2
 * it is copied from the selected row, so a row must be selected before switching to those modes.
 */
package renrobex.view;

import DaldeRo.Model.barang;

import java.awt.Color;
import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import renrobex.control.DAOImpl.atkDAOImpl;
import renrobex.control.tablemodel.tabelmodelatk;

/**
 * The frame keeps no copy of the data beyond the table model. Each handler reads the current model
 * or fetches again through a fresh atkDAOImpl, so no DAO state carries over between actions.
 */
public class menuServer extends JFrame {

    /**
     * Builds the components, shows the logged-in username, loads the full item list into the table
     * and seeds boxKode for add mode. RemoteException from the DAO is passed to the caller, so a
     * failed load means no window is built.
     */
    public menuServer(String username) throws RemoteException {
        initComponents();
        // Passing null centres the frame on the screen. This comes after initComponents because
        // pack() there sets the size that centring uses.
        this.setLocationRelativeTo(null);
        txtNamaPengguna.setText(username);
        atkDAOImpl atk = new atkDAOImpl();
        List<barang> tBarang = atk.tampilBarang();
        tabelmodelatk tabelmodelatk = new tabelmodelatk(tBarang);
        // Replacing the designer's placeholder DefaultTableModel matters because every handler
        // casts getModel() to tabelmodelatk. That cast only works once a tabelmodelatk is
        // installed.
        tabelBarang.setModel(tabelmodelatk);
        
        // The code is computed from the same list the table now shows, so the form opens ready to
        // add a new item.
        boxKode.setText(kodeBerikutnya(tBarang));
    }
    private menuServer() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    // kode barang baru: jumlah semua barang + 10001, dinaikkan selama kode itu sudah dipakai
    private static String kodeBerikutnya(List<barang> semua) {
        // A HashSet gives constant-time membership checks in the loop below. Duplicate codes in
        // the list collapse into one entry.
        java.util.Set<String> dipakai = new java.util.HashSet<String>();
        for (barang b : semua) {
            dipakai.add(b.getKode());
        }
        // Example: three items with codes "10001", "10002" and "10004" give 3 + 10001 = 10004,
        // which is taken, so the loop moves on to 10005.
        int hitung = semua.size() + 10001;
        // The loop stops because the set is finite. At most size + 1 candidates are tried before a
        // free one is found.
        while (dipakai.contains(Integer.toString(hitung))) {
            hitung++;
        }
        // Codes are compared as plain decimal strings. A stored code written as "010005" would
        // therefore not block "10005".
        return Integer.toString(hitung);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txtNamaPengguna = new javax.swing.JLabel();
        tbClose = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabelBarang = new javax.swing.JTable();
        boxCari = new javax.swing.JTextField();
        JBCari = new javax.swing.JButton();
        JBLogout = new javax.swing.JLabel();
        JCOlahBarang = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        boxnama = new javax.swing.JTextField();
        boxStok = new javax.swing.JTextField();
        jbsimpan = new javax.swing.JButton();
        jbreset = new javax.swing.JButton();
        boxKode = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        JCCari = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        // Closing exits the JVM. Because the frame is undecorated there is no title bar, so
        // tbClose and the logout label are the in-window ways out.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBounds(new java.awt.Rectangle(0, 0, 0, 0));
        setUndecorated(true);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));
        // This preferred size is overridden by the GroupLayout below, which pins the panel at 869
        // by 700.
        jPanel1.setPreferredSize(new java.awt.Dimension(1024, 768));
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jPanel1MouseEntered(evt);
            }
        });
        jPanel1.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jPanel1ComponentShown(evt);
            }
        });
        // AbsoluteConstraints take x, y, width, height in pixels. A -1 means the component's
        // preferred size for that dimension.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setText("SERVER");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 640, -1, -1));

        txtNamaPengguna.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtNamaPengguna.setText("nama pengguna");
        jPanel1.add(txtNamaPengguna, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, -1, -1));

        tbClose.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // The icon is loaded from the classpath relative to the root, so it must be packaged under
        // renrobex/view.
        tbClose.setIcon(new javax.swing.ImageIcon(getClass().getResource("/renrobex/view/tombol_05.png"))); // NOI18N
        tbClose.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        tbClose.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbCloseMouseClicked(evt);
            }
        });
        jPanel1.add(tbClose, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 0, -1, 30));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setText("DIVISI LOGISTIK");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel9.setText("Pengguna :");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        tabelBarang.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Placeholder model with 17 blank rows. The constructor replaces it before the frame is
        // shown.
        tabelBarang.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Nama", "Username"
            }
        ));
        tabelBarang.setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
        tabelBarang.setRowHeight(25);
        // Column resizing and reordering are switched off so column positions always match what
        // tabelmodelatk defines.
        tabelBarang.getTableHeader().setResizingAllowed(false);
        tabelBarang.getTableHeader().setReorderingAllowed(false);
        tabelBarang.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabelBarangMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabelBarang);

        // The scroll pane, not the table, receives the absolute bounds, so long lists scroll
        // inside an 830 by 320 area.
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 830, 320));

        boxCari.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                boxCariActionPerformed(evt);
            }
        });
        jPanel1.add(boxCari, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 100, 280, 32));

        JBCari.setText("Cari");
        JBCari.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBCariActionPerformed(evt);
            }
        });
        jPanel1.add(JBCari, new org.netbeans.lib.awtextra.AbsoluteConstraints(782, 100, 70, 30));

        JBLogout.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        JBLogout.setText("Log Out");
        JBLogout.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        JBLogout.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                JBLogoutMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                JBLogoutMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                JBLogoutMouseExited(evt);
            }
        });
        jPanel1.add(JBLogout, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 10, -1, -1));

        // The order of these three entries defines the mode indices 0 (add), 1 (edit) and 2
        // (delete) tested throughout the handlers.
        JCOlahBarang.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TAMBAH BARANG", "EDIT BARANG", "HAPUS BARANG" }));
        // Mode switching is handled by the item listener. The action listener added next delegates
        // to an empty handler.
        JCOlahBarang.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                JCOlahBarangItemStateChanged(evt);
            }
        });
        JCOlahBarang.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JCOlahBarangActionPerformed(evt);
            }
        });
        jPanel1.add(JCOlahBarang, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 520, 140, 30));

        jLabel6.setFont(new java.awt.Font("Cambria", 1, 18)); // NOI18N
        jLabel6.setText("PENGOLAHAN  DATA BARANG");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 490, -1, 30));

        jLabel10.setText("NAMA BARANG      :");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 610, -1, -1));
        jPanel1.add(boxnama, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 600, 350, 30));

        // Key events on the stock field go through boxStokKeyTyped, which drops any non-digit
        // before it reaches the text.
        boxStok.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                boxStokKeyTyped(evt);
            }
        });
        jPanel1.add(boxStok, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 630, 120, 30));

        jbsimpan.setText("SIMPAN");
        jbsimpan.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbsimpanActionPerformed(evt);
            }
        });
        jPanel1.add(jbsimpan, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 660, 90, 30));

        jbreset.setText("RESET");
        jbreset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbresetActionPerformed(evt);
            }
        });
        jPanel1.add(jbreset, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 660, 90, 30));

        // "xxx" is only a designer placeholder. The constructor overwrites it with a generated
        // code.
        boxKode.setText("xxx");
        jPanel1.add(boxKode, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 580, -1, -1));

        jLabel11.setText("STOK                     :");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 640, -1, -1));

        jLabel12.setText("KODE BARANG      :");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 580, -1, -1));

        // Index 0, 1 and 2 of this combo select the "kode", "namabarang" and "stok" search columns
        // in JBCariActionPerformed.
        JCCari.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Kode", "Nama", "Stok" }));
        jPanel1.add(JCCari, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 100, 70, 30));

        jButton1.setText("Tampilkan Semua Data");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 460, 180, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel3.setText("PT. DeaTama");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jButton2.setText("Lihat Data Petugas");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 520, 180, 30));

        jButton3.setText("Lihat Data Pesanan");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 490, 180, 30));

        // GroupLayout on the content pane fixes jPanel1 at its preferred 869 by 700 in both
        // directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 869, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack() sizes the frame to that layout. The constructor's centring depends on this having
        // run.
        pack();
    }// </editor-fold>

    private void jPanel1MouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void tbCloseMouseClicked(java.awt.event.MouseEvent evt) {
        // Ends the whole JVM with status 1, closing every other open window as well.
        System.exit(1);
    }

    private void jPanel1ComponentShown(java.awt.event.ComponentEvent evt) {
    }

    /**
     * Fills the form from the clicked row according to the current mode. Mode 0 clears the fields,
     * mode 1 loads them as editable, and mode 2 loads them read-only for deletion. The view row
     * index is used directly as the model index, which holds because no row sorter is installed
     * here.
     */
    private void tabelBarangMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            atkDAOImpl atk = new atkDAOImpl();
            int baris = tabelBarang.getSelectedRow();
            // The cast relies on the model having been set by the constructor or another handler
            // to a tabelmodelatk.
            tabelmodelatk tabelmodelatk = (tabelmodelatk) tabelBarang.getModel();
            barang hasilSatu = tabelmodelatk.get(baris);
            // In add mode boxKode is left untouched, so the code generated for the next new item
            // survives a click on the table.
            if (JCOlahBarang.getSelectedIndex() == 0) {
                jbsimpan.setText("SIMPAN");
                jbreset.setVisible(true);
                boxnama.setText("");
                boxStok.setText("");
                boxnama.setEditable(true);
                boxStok.setEditable(true);
            } else if (JCOlahBarang.getSelectedIndex() == 1) {
                jbsimpan.setText("SIMPAN");
                jbreset.setVisible(true);
                boxnama.setEditable(true);
                boxStok.setEditable(true);
                // Rows are copied into the form only when the table is not empty. Otherwise a
                // dialog explains that editing is not possible.
                if (tabelBarang.getRowCount() > 0) {
                    boxKode.setText(hasilSatu.getKode());
                    boxnama.setText(hasilSatu.getNamaBarang());
                    boxStok.setText(Integer.toString(hasilSatu.getStok()));
                } else {
                    JOptionPane.showMessageDialog(this, "Data kosong, Edit data barang tidak bisa dilakukan!");
                }
            } else {
                // In delete mode the button becomes HAPUS and reset is hidden. The fields are
                // locked so the delete acts only on the shown code.
                jbsimpan.setText("HAPUS");
                jbreset.setVisible(false);
                boxnama.setEditable(false);
                boxStok.setEditable(false);
                if (tabelBarang.getRowCount() > 0) {
                    boxKode.setText(hasilSatu.getKode());
                    boxnama.setText(hasilSatu.getNamaBarang());
                    boxnama.setEditable(false);
                    boxStok.setEditable(false);
                    boxStok.setText(Integer.toString(hasilSatu.getStok()));
                } else {
                    JOptionPane.showMessageDialog(this, "Data kosong, Hapus data barang tidak bisa dilakukan!");
                }
            }
        } catch (RemoteException ex) {
            // Remote failures are logged at SEVERE and the form is left as it was.
            Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Maps the JCCari index to a column name, runs the search on the same DAO instance and shows
     * the results. When nothing matches, it tells the user and reloads the full list, so a failed
     * search never leaves the table empty.
     */
    private void JBCariActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            atkDAOImpl atk = new atkDAOImpl();
            // The criteria are set on this fresh instance just before cariBarang, so no earlier
            // search's criteria are reused. For example, "1a2" in stok mode becomes "12".
            if (JCCari.getSelectedIndex() == 0) {
                atk.setCariBerdasarkan("kode", boxCari.getText());
            } else if (JCCari.getSelectedIndex() == 1) {
                atk.setCariBerdasarkan("namabarang", boxCari.getText());
            } else {
                // stok is numeric, so only the digits of the search text are used
                atk.setCariBerdasarkan("stok", boxCari.getText().replaceAll("[^0-9]", ""));
            }
            List<barang> tHasilCari = atk.cariBarang();
            tabelmodelatk tabelmodelatk = new tabelmodelatk(tHasilCari);
            tabelBarang.setModel(tabelmodelatk);
            // An empty result triggers a second fetch of the whole list through the same DAO.
            if (tabelBarang.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, "Data tidak ditemukan!");
                List<barang> tBarang = atk.tampilBarang();
                tabelmodelatk = new tabelmodelatk(tBarang);
                tabelBarang.setModel(tabelmodelatk);
            }
        } catch (RemoteException ex) {
            Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void JBLogoutMouseEntered(java.awt.event.MouseEvent evt) {
        // Hover colouring makes the plain label look clickable. The exit handler below restores
        // black.
        JBLogout.setForeground(Color.red);
    }

    private void JBLogoutMouseExited(java.awt.event.MouseEvent evt) {
        JBLogout.setForeground(Color.black);
    }

    private void JBLogoutMouseClicked(java.awt.event.MouseEvent evt) {
        // Opens the opening screen and only hides this frame. The frame is not disposed, so its
        // state stays in memory.
        LayarPembuka o = new LayarPembuka();
        o.setVisible(true);
        setVisible(false);
    }

    private void boxCariActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void JCOlahBarangItemStateChanged(java.awt.event.ItemEvent evt) {
        // A selection change fires both a DESELECTED event for the old item and a SELECTED event
        // for the new one. Returning early on the first keeps this logic to one run per change.
        if (evt.getStateChange() != java.awt.event.ItemEvent.SELECTED) {
            return;
        }
        if (JCOlahBarang.getSelectedIndex() == 0) {
            jbsimpan.setText("SIMPAN");
            jbreset.setVisible(true);
            boxnama.setText("");
            boxStok.setText("");
            boxnama.setEditable(true);
            boxStok.setEditable(true);

            try {
                // The code is rebuilt from a fresh full list rather than the table, because the
                // table may be showing only a search result.
                boxKode.setText(kodeBerikutnya(new atkDAOImpl().tampilBarang()));
            } catch (RemoteException ex) {
                Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if (JCOlahBarang.getSelectedIndex() == 1) {
            // Without a selected row, edit mode is refused. setSelectedIndex(0) fires this
            // listener again at once, so the add branch runs and refreshes boxKode before the
            // dialog appears.
            if (tabelBarang.getSelectedRow() < 0) {
                JCOlahBarang.setSelectedIndex(0);
                JOptionPane.showMessageDialog(this, "Data belum dipilih, silahkan pilih barang yang akan diubah!");
            } else {
                jbsimpan.setText("SIMPAN");
                jbreset.setVisible(true);
                boxnama.setEditable(true);
                boxStok.setEditable(true);
                // Fields are filled from the selected row. The row index again doubles as the
                // model index.
                if (tabelBarang.getRowCount() > 0 && tabelBarang.getSelectedRow() >= 0) {
                    try {
                        atkDAOImpl atk = new atkDAOImpl();
                        int baris = tabelBarang.getSelectedRow();
                        tabelmodelatk tabelmodelatk = (tabelmodelatk) tabelBarang.getModel();
                        barang hasilSatu = tabelmodelatk.get(baris);
                        boxKode.setText(hasilSatu.getKode());
                        boxnama.setText(hasilSatu.getNamaBarang());
                        boxStok.setText(Integer.toString(hasilSatu.getStok()));
                    } catch (RemoteException ex) {
                        Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    JCOlahBarang.setSelectedIndex(0);
                    JOptionPane.showMessageDialog(this, "Data kosong, Edit data barang tidak bisa dilakukan!");
                }
            }
        } else {
            // Delete follows the same rule as edit: with no selected row the mode snaps back to
            // add before the message is shown.
            if (tabelBarang.getSelectedRow() < 0) {
                JCOlahBarang.setSelectedIndex(0);
                JOptionPane.showMessageDialog(this, "Data belum dipilih, silahkan pilih barang yang akan dihapus!");
            } else {
                jbsimpan.setText("HAPUS");
                jbreset.setVisible(false);
                boxnama.setEditable(false);
                boxStok.setEditable(false);

                // Only the row count is checked here, because the branch above already guarantees
                // a selected row.
                if (tabelBarang.getRowCount() > 0) {
                    try {
                        atkDAOImpl atk = new atkDAOImpl();
                        int baris = tabelBarang.getSelectedRow();
                        tabelmodelatk tabelmodelatk = (tabelmodelatk) tabelBarang.getModel();
                        barang hasilSatu = tabelmodelatk.get(baris);
                        boxKode.setText(hasilSatu.getKode());
                        boxnama.setText(hasilSatu.getNamaBarang());
                        boxnama.setEditable(false);
                        boxStok.setEditable(false);
                        boxStok.setText(Integer.toString(hasilSatu.getStok()));
                    } catch (RemoteException ex) {
                        Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Data kosong, Hapus data barang tidak bisa dilakukan!");
                }
            }
        }
    }

    private void JCOlahBarangActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Performs the action for the current mode: insert in mode 0, update in mode 1, delete
     * otherwise. It then reloads the full list, recomputes boxKode and returns to add mode. The
     * reload runs even when validation failed and only a dialog was shown.
     */
    private void jbsimpanActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            atkDAOImpl atk = new atkDAOImpl();
            if (JCOlahBarang.getSelectedIndex() == 0) {
                // Only name and stock are checked. The code comes from the non-editable boxKode
                // label, so the user cannot blank it.
                if (!boxnama.getText().equals("") && !boxStok.getText().equals("")) {
                    try {
                        barang u = new barang();
                        u.setNamaBarang(boxnama.getText());
                        // Typed input is limited to digits by boxStokKeyTyped, which is what
                        // parseInt here depends on.
                        u.setStok(Integer.parseInt(boxStok.getText()));
                        u.setKode(boxKode.getText());
                        atk.tambahBarang(u);
                        boxnama.setText("");
                        boxStok.setText("");
                    } catch (RemoteException ex) {
                        Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Terdapat data yang belum diisi !");
                }
            } else if (JCOlahBarang.getSelectedIndex() == 1) {

                if (!boxnama.getText().equals("") && !boxStok.getText().equals("")) {
                    barang u = new barang();
                    u.setNamaBarang(boxnama.getText());
                    u.setStok(Integer.parseInt(boxStok.getText()));
                    // The update is keyed by boxKode, which was copied from the selected row when
                    // edit mode was entered.
                    u.setKode(boxKode.getText());
                    atk.ubahBarang(u);
                    boxnama.setText("");
                    boxStok.setText("");
                } else {
                    JOptionPane.showMessageDialog(this, "Terdapat data yang belum diisi !");
                }
            } else {
                // Delete uses only the code. Name and stock are cleared afterwards because the row
                // no longer exists.
                atk.hapusBarang(boxKode.getText());
                boxnama.setText("");
                boxStok.setText("");
            }
            List<barang> tBarang = atk.tampilBarang();
            tabelmodelatk tabelmodelatk = new tabelmodelatk(tBarang);
            tabelBarang.setModel(tabelmodelatk);
            // Recomputed from the fresh list. After adding code 10004 to three items with codes
            // 10001, 10002 and 10004, the size is 4 and 10005 is free, so 10005 is shown.
            boxKode.setText(kodeBerikutnya(tBarang));
            // If the mode was not already 0, this fires the item listener, which recomputes
            // boxKode once more from another fetch. If it was already 0, no event fires.
            JCOlahBarang.setSelectedIndex(0);
        } catch (RemoteException ex) {
            Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jbresetActionPerformed(java.awt.event.ActionEvent evt) {
        // Only name and stock are cleared. boxKode keeps its value, so the code for the pending
        // operation is not lost.
        boxnama.setText("");
        boxStok.setText("");

    }

    /**
     * Replaces any search result with the full list. The form and boxKode are left unchanged.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        atkDAOImpl atk;
        try {
            atk = new atkDAOImpl();
            List<barang> tBarang = atk.tampilBarang();
            tabelmodelatk tabelmodelatk = new tabelmodelatk(tBarang);
            tabelBarang.setModel(tabelmodelatk);
        } catch (RemoteException ex) {
            Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void boxStokKeyTyped(java.awt.event.KeyEvent evt) {
        // Digits pass, and so do control characters such as backspace and delete so editing still
        // works. Anything else is consumed and never reaches the field, with a dialog centred on
        // the screen because its parent is null.
        if (!Character.isDigit(evt.getKeyChar()) && !Character.isISOControl(evt.getKeyChar())) {
            JOptionPane.showMessageDialog(null, "Hanya bilangan yang di izinkan !");
            evt.consume();
        }
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The current username is passed on to the next form, and this frame is hidden rather
            // than disposed.
            FormDataPesanan o = new FormDataPesanan(txtNamaPengguna.getText());
            o.setVisible(true);
            setVisible(false);
        } catch (RemoteException ex) {
            Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Same hand-off as the orders button: the username is forwarded and this frame is
            // hidden.
            DataPetugas o = new DataPetugas(txtNamaPengguna.getText());
            o.setVisible(true);
            setVisible(false);
        } catch (RemoteException ex) {
            Logger.getLogger(menuServer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs on the event dispatch thread, where Swing components are meant to be created.
            public void run() {
                new menuServer().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private javax.swing.JButton JBCari;
    private javax.swing.JLabel JBLogout;
    /**
     * Its selected index picks the search column, in the order Kode, Nama, Stok.
     */
    private javax.swing.JComboBox JCCari;
    /**
     * Its selected index is the shared mode (0 add, 1 edit, 2 delete) read by every form handler.
     */
    private javax.swing.JComboBox JCOlahBarang;
    private javax.swing.JTextField boxCari;
    /**
     * A label rather than a text field, so the user cannot type a code. It is set by
     * kodeBerikutnya or copied from the selected row.
     */
    private javax.swing.JLabel boxKode;
    private javax.swing.JTextField boxStok;
    private javax.swing.JTextField boxnama;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbreset;
    private javax.swing.JButton jbsimpan;
    /**
     * After construction its model is always a tabelmodelatk, which the handlers' casts depend on.
     */
    private javax.swing.JTable tabelBarang;
    private javax.swing.JLabel tbClose;
    /**
     * Holds the logged-in username shown on screen and forwarded to the forms this window opens.
     */
    private javax.swing.JLabel txtNamaPengguna;
    // End of variables declaration
}
