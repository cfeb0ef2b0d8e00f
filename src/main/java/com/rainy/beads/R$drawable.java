/*
 * Maps each drawable resource name to its integer ID as a static final int, so code can look up
 * images and selectors by field name. The values are compile-time constants, so javac copies them
 * into every class that reads them, and changing one here without recompiling those readers leaves
 * them holding the old number. The class is final and its only constructor is private, so it is
 * never extended or instantiated and serves purely as a namespace. Indices rise in the same order
 * as the field names, with jumps between groups of entries.
 */
package com.rainy.beads;

public final class R$drawable {

  /**
   * Every field in this class starts with 0x7f07: in the Android resource ID layout the top byte
   * is the package and the next byte the resource type, so only the low 16-bit entry index tells
   * two drawables apart.
   */
  public static final int ic_back = 0x7f070175;
  public static final int ic_back_black = 0x7f070176;
  /**
   * The launcher background and foreground sit at adjacent indices 0x17d and 0x17e, just as
   * ic_back and ic_back_black do at 0x175 and 0x176.
   */
  public static final int ic_launcher_background = 0x7f07017d;
  public static final int ic_launcher_foreground = 0x7f07017e;
  /**
   * The index jumps from 0x17e to 0x18b here, so IDs are not contiguous across groups and code
   * must read these fields rather than derive one ID by adding an offset to another. From this
   * field through jixmyr_zywpdmd90 the indices run without gaps, 0x220 - 0x18b + 1 = 150 values,
   * one per field.
   */
  public static final int jixmyr_acviasd96 = 0x7f07018b;
  public static final int jixmyr_aeqlwdf133 = 0x7f07018c;
  public static final int jixmyr_afawwge110 = 0x7f07018d;
  public static final int jixmyr_ahkssbb27 = 0x7f07018e;
  public static final int jixmyr_aizdle4 = 0x7f07018f;
  public static final int jixmyr_aojqmuc72 = 0x7f070190;
  public static final int jixmyr_aorwwdb29 = 0x7f070191;
  public static final int jixmyr_axqrbjc61 = 0x7f070192;
  public static final int jixmyr_ayxniue124 = 0x7f070193;
  public static final int jixmyr_bcspjfe109 = 0x7f070194;
  public static final int jixmyr_blqhrgd84 = 0x7f070195;
  public static final int jixmyr_cdhqpz25 = 0x7f070196;
  public static final int jixmyr_cewbxh7 = 0x7f070197;
  public static final int jixmyr_cgpsurb43 = 0x7f070198;
  public static final int jixmyr_cjcrgqf146 = 0x7f070199;
  public static final int jixmyr_clfyvqb42 = 0x7f07019a;
  public static final int jixmyr_cromaoc66 = 0x7f07019b;
  public static final int jixmyr_cynkohb33 = 0x7f07019c;
  public static final int jixmyr_duoscvc73 = 0x7f07019d;
  public static final int jixmyr_dvianpc67 = 0x7f07019e;
  public static final int jixmyr_dzhctm12 = 0x7f07019f;
  public static final int jixmyr_ebnwra0 = 0x7f0701a0;
  public static final int jixmyr_ebrxtu20 = 0x7f0701a1;
  public static final int jixmyr_ecptrff135 = 0x7f0701a2;
  public static final int jixmyr_egxefub46 = 0x7f0701a3;
  public static final int jixmyr_ehdbjde107 = 0x7f0701a4;
  public static final int jixmyr_ehdzgoe118 = 0x7f0701a5;
  public static final int jixmyr_ehvenod92 = 0x7f0701a6;
  public static final int jixmyr_emcqese122 = 0x7f0701a7;
  public static final int jixmyr_enichvd99 = 0x7f0701a8;
  public static final int jixmyr_epyknhc59 = 0x7f0701a9;
  public static final int jixmyr_erwpeeb30 = 0x7f0701aa;
  public static final int jixmyr_fcnxxjd87 = 0x7f0701ab;
  public static final int jixmyr_fijptk10 = 0x7f0701ac;
  public static final int jixmyr_fkzwyv21 = 0x7f0701ad;
  public static final int jixmyr_frcyfn13 = 0x7f0701ae;
  public static final int jixmyr_frwttcb28 = 0x7f0701af;
  public static final int jixmyr_fvxprfd83 = 0x7f0701b0;
  public static final int jixmyr_gbafwwe126 = 0x7f0701b1;
  public static final int jixmyr_gobhcze129 = 0x7f0701b2;
  public static final int jixmyr_gofrkvb47 = 0x7f0701b3;
  public static final int jixmyr_gpruyxc75 = 0x7f0701b4;
  public static final int jixmyr_gvtcpec56 = 0x7f0701b5;
  public static final int jixmyr_hancqrd95 = 0x7f0701b6;
  public static final int jixmyr_hepcrzb51 = 0x7f0701b7;
  public static final int jixmyr_hfvsiwd100 = 0x7f0701b8;
  public static final int jixmyr_hienphd85 = 0x7f0701b9;
  public static final int jixmyr_hpxkpae104 = 0x7f0701ba;
  public static final int jixmyr_ifzipx23 = 0x7f0701bb;
  public static final int jixmyr_iggfltb45 = 0x7f0701bc;
  public static final int jixmyr_igqouxb49 = 0x7f0701bd;
  public static final int jixmyr_ijsksif138 = 0x7f0701be;
  public static final int jixmyr_ikmmymc64 = 0x7f0701bf;
  public static final int jixmyr_itqjqt19 = 0x7f0701c0;
  public static final int jixmyr_ivedsfb31 = 0x7f0701c1;
  public static final int jixmyr_iwroibe105 = 0x7f0701c2;
  public static final int jixmyr_ixoiykc62 = 0x7f0701c3;
  public static final int jixmyr_jkirczc77 = 0x7f0701c4;
  public static final int jixmyr_jncaio14 = 0x7f0701c5;
  public static final int jixmyr_jrotgme116 = 0x7f0701c6;
  public static final int jixmyr_jszllkf140 = 0x7f0701c7;
  public static final int jixmyr_jufzste123 = 0x7f0701c8;
  public static final int jixmyr_jyvlnac52 = 0x7f0701c9;
  public static final int jixmyr_kablzye128 = 0x7f0701ca;
  public static final int jixmyr_kdrufje113 = 0x7f0701cb;
  public static final int jixmyr_kfntsee108 = 0x7f0701cc;
  public static final int jixmyr_kiezanf143 = 0x7f0701cd;
  public static final int jixmyr_kitqurf147 = 0x7f0701ce;
  public static final int jixmyr_kiwnffc57 = 0x7f0701cf;
  public static final int jixmyr_knbccc2 = 0x7f0701d0;
  public static final int jixmyr_krifeef134 = 0x7f0701d1;
  public static final int jixmyr_krzdnf5 = 0x7f0701d2;
  public static final int jixmyr_ljjlhnb39 = 0x7f0701d3;
  public static final int jixmyr_lkntscc54 = 0x7f0701d4;
  public static final int jixmyr_mcftxgc58 = 0x7f0701d5;
  /**
   * Ordering is by name character by character, not by the trailing digits: jixmyr_mcftxgc58 comes
   * before jixmyr_mcxtrj9 because 'f' sorts before 'x' at the third letter, so 0x1d5 precedes
   * 0x1d6.
   */
  public static final int jixmyr_mcxtrj9 = 0x7f0701d6;
  public static final int jixmyr_mgaxsr17 = 0x7f0701d7;
  public static final int jixmyr_mjrduw22 = 0x7f0701d8;
  public static final int jixmyr_mkwvxl11 = 0x7f0701d9;
  public static final int jixmyr_morurhf137 = 0x7f0701da;
  public static final int jixmyr_nhhawie112 = 0x7f0701db;
  public static final int jixmyr_nigqgmb38 = 0x7f0701dc;
  public static final int jixmyr_nqtbozd103 = 0x7f0701dd;
  public static final int jixmyr_nsmvrkd88 = 0x7f0701de;
  public static final int jixmyr_oalahab26 = 0x7f0701df;
  public static final int jixmyr_oaxstud98 = 0x7f0701e0;
  public static final int jixmyr_ojnled3 = 0x7f0701e1;
  public static final int jixmyr_ovqynyd102 = 0x7f0701e2;
  public static final int jixmyr_ownqwob40 = 0x7f0701e3;
  public static final int jixmyr_oyrblgf136 = 0x7f0701e4;
  public static final int jixmyr_paqfeve125 = 0x7f0701e5;
  public static final int jixmyr_pgxxhed82 = 0x7f0701e6;
  public static final int jixmyr_prrqppf145 = 0x7f0701e7;
  public static final int jixmyr_psetknd91 = 0x7f0701e8;
  public static final int jixmyr_ptqnold89 = 0x7f0701e9;
  public static final int jixmyr_pwwzctd97 = 0x7f0701ea;
  /**
   * Worked index: 0x1eb - 0x18b = 0x60 = 96, so this is the 97th field of the 150-entry run.
   */
  public static final int jixmyr_pxwpxb1 = 0x7f0701eb;
  public static final int jixmyr_qavlfjf139 = 0x7f0701ec;
  public static final int jixmyr_qhoqqof144 = 0x7f0701ed;
  public static final int jixmyr_qkhmnke114 = 0x7f0701ee;
  public static final int jixmyr_qmqnmtf149 = 0x7f0701ef;
  public static final int jixmyr_rbytpre121 = 0x7f0701f0;
  public static final int jixmyr_rctpplc63 = 0x7f0701f1;
  public static final int jixmyr_rhesywb48 = 0x7f0701f2;
  public static final int jixmyr_rncwxic60 = 0x7f0701f3;
  public static final int jixmyr_rsdwlcf132 = 0x7f0701f4;
  public static final int jixmyr_rwnaktc71 = 0x7f0701f5;
  public static final int jixmyr_ryaplgb32 = 0x7f0701f6;
  public static final int jixmyr_rzgrdkb36 = 0x7f0701f7;
  public static final int jixmyr_sefussc70 = 0x7f0701f8;
  public static final int jixmyr_sgieolf141 = 0x7f0701f9;
  public static final int jixmyr_sorvpbf131 = 0x7f0701fa;
  public static final int jixmyr_sszjmpd93 = 0x7f0701fb;
  public static final int jixmyr_tdfdscd80 = 0x7f0701fc;
  public static final int jixmyr_tfetsqd94 = 0x7f0701fd;
  public static final int jixmyr_tigzwq16 = 0x7f0701fe;
  public static final int jixmyr_tixxdwc74 = 0x7f0701ff;
  public static final int jixmyr_tuaqkpe119 = 0x7f070200;
  public static final int jixmyr_uavksmf142 = 0x7f070201;
  public static final int jixmyr_ubymrqe120 = 0x7f070202;
  public static final int jixmyr_uemvhle115 = 0x7f070203;
  public static final int jixmyr_uesrjlb37 = 0x7f070204;
  public static final int jixmyr_ugowubc53 = 0x7f070205;
  public static final int jixmyr_ukctvy24 = 0x7f070206;
  public static final int jixmyr_umherdc55 = 0x7f070207;
  public static final int jixmyr_urkqpbd79 = 0x7f070208;
  public static final int jixmyr_urregib34 = 0x7f070209;
  public static final int jixmyr_valjvxd101 = 0x7f07020a;
  public static final int jixmyr_vdknoi8 = 0x7f07020b;
  public static final int jixmyr_vldiqjb35 = 0x7f07020c;
  public static final int jixmyr_vupbjg6 = 0x7f07020d;
  public static final int jixmyr_wagharc69 = 0x7f07020e;
  public static final int jixmyr_wfpqyaf130 = 0x7f07020f;
  public static final int jixmyr_wgjrlpb41 = 0x7f070210;
  public static final int jixmyr_xdqlvqc68 = 0x7f070211;
  public static final int jixmyr_xfdqvid86 = 0x7f070212;
  public static final int jixmyr_xjwhjxe127 = 0x7f070213;
  public static final int jixmyr_xzzbfsf148 = 0x7f070214;
  public static final int jixmyr_ycufvne117 = 0x7f070215;
  public static final int jixmyr_yimvmsb44 = 0x7f070216;
  public static final int jixmyr_yjtirp15 = 0x7f070217;
  public static final int jixmyr_yjyrbyb50 = 0x7f070218;
  public static final int jixmyr_yyvovs18 = 0x7f070219;
  public static final int jixmyr_zbojice106 = 0x7f07021a;
  public static final int jixmyr_zdienyc76 = 0x7f07021b;
  public static final int jixmyr_zeppsdd81 = 0x7f07021c;
  public static final int jixmyr_zpfbkad78 = 0x7f07021d;
  public static final int jixmyr_zrgtlhe111 = 0x7f07021e;
  public static final int jixmyr_zsvkbnc65 = 0x7f07021f;
  /**
   * Last field of the run; 0x220 - 0x18b = 0x95 = 149 positions after the first.
   */
  public static final int jixmyr_zywpdmd90 = 0x7f070220;
  /**
   * The switch entries start at 0x342, well past the run, and come in adjacent pairs: the two
   * selectors at 0x342 and 0x343, the two thumb states at 0x346 and 0x347, and the two track
   * states at 0x34a and 0x34b.
   */
  public static final int selector_switch_thumb = 0x7f070342;
  public static final int selector_switch_track = 0x7f070343;
  public static final int thumb_switch_normal = 0x7f070346;
  public static final int thumb_switch_press = 0x7f070347;
  public static final int track_switch_normal = 0x7f07034a;
  public static final int track_switch_selected = 0x7f07034b;

  /**
   * Private so no instance can be created; the class is used only through its static fields.
   */
  private R$drawable() {
  }
}
