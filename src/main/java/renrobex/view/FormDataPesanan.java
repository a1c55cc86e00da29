/*
 * Undecorated window that lists orders in an upper table and the lines of the chosen order in a
 * lower table, and lets the user mark the chosen order done. The constructor builds the widgets,
 * shows the user name and calls tampilSemuaPesanan, which loads every order through pesananDAOImpl
 * and resets the lower table to empty. Clicking an order row fetches all order lines through
 * detailDAOImpl and keeps only those whose order number matches. The done button sends the chosen
 * order to ubahPesanan and then reloads. The other buttons open the main menu, the staff screen or
 * the login screen, carrying the user name, and hide this window.
 */
package renrobex.view;

import DaldeRo.Model.detailpesanan;
import DaldeRo.Model.pesanan;

import java.awt.Color;
import java.awt.Cursor;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import renrobex.control.DAOImpl.detailDAOImpl;
import renrobex.control.DAOImpl.pesananDAOImpl;
import renrobex.control.tablemodel.tabelmodeldetail;
import renrobex.control.tablemodel.tabelmodelpesanan;

/*
 * layar data pesanan pada divisi Logistik
 * user dapat melihat pesanan, barang pada pesanan yang dipilih,
 * dan menandai pesanan yang dipilih sudah selesai
 */
public class FormDataPesanan extends javax.swing.JFrame {

    /**
     * Order matters here: initComponents must create the tables and the name label before the name
     * is set and the tables are filled. The user name is later read back from that label whenever
     * another screen is opened.
     */
    public FormDataPesanan(String username) throws RemoteException {
        initComponents();
        // Centres the window on screen, using the size that pack() fixed at the end of
        // initComponents.
        setLocationRelativeTo(null);
        txtNamaPengguna.setText(username);
        // A RemoteException from loading the orders propagates out of the constructor, so callers
        // must handle it.
        tampilSemuaPesanan();
    }

    /**
     * Builds the whole layout: one white panel with absolute positions holds every widget, and a
     * GroupLayout places that panel in the content pane.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        txtNamaPengguna = new javax.swing.JLabel();
        tbClose = new javax.swing.JLabel();
        JBLogout = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabelPesanan = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabelDetail = new javax.swing.JTable();
        jbselesai = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        // Closing the window through the system ends the program. Because the frame is undecorated
        // it has no title bar, so the close icon and the Log Out label are the visible ways out.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setUndecorated(true);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));
        // Each child is placed by AbsoluteConstraints given as x, y, width and height; a value of
        // -1 keeps the child's preferred size.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel3.setText("PT. DeaTama");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel13.setText("DIVISI LOGISTIK");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setText("DATA PESANAN");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 20, -1, -1));

        JBLogout.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        JBLogout.setText("Log Out");
        JBLogout.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Log Out is a label that behaves like a link: it turns red while the pointer is over it,
        // goes back to black when the pointer leaves, and a click calls JBLogoutMouseClicked.
        JBLogout.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                JBLogoutMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                JBLogout.setForeground(Color.red);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                JBLogout.setForeground(Color.black);
            }
        });
        jPanel1.add(JBLogout, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 10, -1, -1));

        tbClose.setHorizontalAlignment(SwingConstants.TRAILING);
        tbClose.setIcon(new ImageIcon(getClass().getResource("/renrobex/view/tombol_05.png"))); // NOI18N
        tbClose.setCursor(new Cursor(Cursor.HAND_CURSOR));
        tbClose.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // The close icon ends the JVM with status 1, and closeIconEndsTheProgram checks
                // for that exact exit code.
                System.exit(1);
            }
        });
        jPanel1.add(tbClose, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 0, -1, 30));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel9.setText("Pengguna :");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        txtNamaPengguna.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        // Placeholder text only; the constructor replaces it with the logged-in user name.
        txtNamaPengguna.setText("nama pengguna");
        jPanel1.add(txtNamaPengguna, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, -1, -1));

        tabelPesanan.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        tabelPesanan.setRowHeight(25);
        // Column reordering is turned off so that view column indexes stay equal to the model
        // column indexes that getValueAt switches on.
        tabelPesanan.getTableHeader().setReorderingAllowed(false);
        // Only a mouse click loads the chosen order's lines; moving the selection with the
        // keyboard alone does not fire this listener.
        tabelPesanan.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabelPesananMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabelPesanan);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 830, 250));

        jLabel6.setFont(new java.awt.Font("Cambria", 1, 18)); // NOI18N
        jLabel6.setText("BARANG PADA PESANAN");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 400, -1, 30));

        tabelDetail.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        tabelDetail.setRowHeight(25);
        // Column reordering is turned off here too, so the columns of the lower table keep the
        // order tabelmodeldetail expects.
        tabelDetail.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tabelDetail);
        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 430, 600, 200));

        // Reloads every order and clears the lower table.
        jButton1.setText("Tampilkan Semua Data");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 400, 180, 30));

        jbselesai.setText("PESANAN SELESAI");
        jbselesai.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbselesaiActionPerformed(evt);
            }
        });
        jPanel1.add(jbselesai, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 430, 180, 30));

        jButton2.setText("Menu Utama");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 490, 180, 30));

        // Opens the staff screen; the navigation tests press this button to go from the orders
        // screen to DataPetugas.
        jButton3.setText("Lihat Data Petugas");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 520, 180, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setText("SERVER");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 640, -1, -1));

        // The panel is kept at its preferred size of 869 by 700 pixels, and pack() then takes that
        // as the window size.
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

        pack();
    }

    /**
     * Puts a fresh tabelmodelpesanan over the current order list. It also gives the lower table an
     * empty list, so no lines from an earlier choice stay on screen after a reload or after an
     * order is marked done.
     */
    private void tampilSemuaPesanan() throws RemoteException {
        // A new DAO object is created on each call; nothing is kept between reloads.
        pesananDAOImpl pesananDAOImpl = new pesananDAOImpl();
        tabelPesanan.setModel(new tabelmodelpesanan(pesananDAOImpl.tampilPesanan()));
        tabelDetail.setModel(new tabelmodeldetail(new ArrayList<detailpesanan>()));
    }

    // menampilkan barang pada pesanan yang dipilih
    private void tabelPesananMouseClicked(java.awt.event.MouseEvent evt) {
        // Maps the selected view row to an order through the model's get, which indexes the same
        // list row by row. This works because the table has no sorter, so view rows match model
        // rows.
        try {
            int baris = tabelPesanan.getSelectedRow();
            pesanan hasilSatu = ((tabelmodelpesanan) tabelPesanan.getModel()).get(baris);
            List<detailpesanan> list = new ArrayList<detailpesanan>();
            // Fetches every order line and filters them in memory by order number. For example,
            // with lines (1, Pensil), (2, Pensil) and (2, Pulpen), choosing order 2 shows two
            // rows, Pensil then Pulpen, in the order tampilDetail returns them.
            for (detailpesanan detail : new detailDAOImpl().tampilDetail()) {
                if (detail.getNopesan() == hasilSatu.getNopesan()) {
                    list.add(detail);
                }
            }
            // The lower table gets a new model each time, so the lines of the previous choice are
            // replaced, and an order with no lines shows an empty table.
            tabelDetail.setModel(new tabelmodeldetail(list));
        } catch (RemoteException ex) {
            // A remote failure is only logged, and the lower table keeps whatever it showed
            // before.
            Logger.getLogger(FormDataPesanan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // menandai pesanan yang dipilih sudah selesai
    private void jbselesaiActionPerformed(java.awt.event.ActionEvent evt) {
        // getSelectedRow returns -1 when no order is chosen; in that case a dialog asks for one
        // and nothing is sent.
        int baris = tabelPesanan.getSelectedRow();
        if (baris < 0) {
            JOptionPane.showMessageDialog(this, "Data belum dipilih, silahkan pilih pesanan yang akan diselesaikan!");
            return;
        }
        try {
            pesananDAOImpl pesananDAOImpl = new pesananDAOImpl();
            // The whole chosen pesanan object is passed to ubahPesanan. The navigation test
            // expects that order's status to read "sudah" afterwards, while every other order
            // stays "belum".
            pesananDAOImpl.ubahPesanan(((tabelmodelpesanan) tabelPesanan.getModel()).get(baris));
            // Reloading shows the new status and empties the lower table, since the reload gives
            // it an empty list.
            tampilSemuaPesanan();
        } catch (RemoteException ex) {
            Logger.getLogger(FormDataPesanan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The reload is wrapped here because a button handler cannot throw the checked
        // RemoteException. If loading fails, the failure is logged and both tables keep their
        // contents.
        try {
            tampilSemuaPesanan();
        } catch (RemoteException ex) {
            Logger.getLogger(FormDataPesanan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The user name is read from the label so the next screen shows the same user. The new
            // screen is made visible before this one is hidden.
            menuServer meServer = new menuServer(txtNamaPengguna.getText());
            meServer.setVisible(true);
            setVisible(false);
        } catch (RemoteException ex) {
            Logger.getLogger(FormDataPesanan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Carries the user name to the staff screen in the same way and hides this window.
            DataPetugas dataPetugas = new DataPetugas(txtNamaPengguna.getText());
            dataPetugas.setVisible(true);
            setVisible(false);
        } catch (RemoteException ex) {
            Logger.getLogger(FormDataPesanan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void JBLogoutMouseClicked(java.awt.event.MouseEvent evt) {
        // Log Out opens a fresh login screen and only hides this frame; it does not dispose of it.
        LayarPembuka layarPembuka = new LayarPembuka();
        layarPembuka.setVisible(true);
        setVisible(false);
    }

    /**
     * Widgets created by initComponents. The tests pass several of these field names as strings to
     * TestKit.field, including tabelPesanan, tabelDetail, jbselesai, jButton2, jButton3, JBLogout,
     * tbClose and txtNamaPengguna, so renaming a field breaks those tests.
     */
    private javax.swing.JLabel JBLogout;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JButton jbselesai;
    private javax.swing.JTable tabelDetail;
    private javax.swing.JTable tabelPesanan;
    private javax.swing.JLabel tbClose;
    private javax.swing.JLabel txtNamaPengguna;
}
