/*
 * Holds a fixed table of 48 symbol versions, each giving total and data region sizes and an error
 * correction block layout. The constructor copies the sizes and derives the total codeword count
 * from the blocks once, so later readers get a precomputed number. Entries are listed by ascending
 * version number.
 */
package app.qrcode;

import errorcorrection.ECBlocks;

import codewords.ECB;

public final class QrVersion {

    /**
     * Index i holds version i + 1, so lookups by number must subtract one. Versions 1 through 24
     * pass equal total width and height, while versions 25 through 48 pass differing ones. Version
     * 24 alone uses the two-ECB form of ECBlocks.
     */
    public static final QrVersion[] VERSIONS = {
            new QrVersion(1, 10, 10, 8, 8,
                    new ECBlocks(5, new ECB(1, 3, 7))),
            new QrVersion(2, 12, 12, 10, 10,
                    new ECBlocks(7, new ECB(1, 5, 7))),
            new QrVersion(3, 14, 14, 12, 12,
                    new ECBlocks(10, new ECB(1, 8, 7))),
            new QrVersion(4, 16, 16, 14, 14,
                    new ECBlocks(12, new ECB(1, 12, 7))),
            new QrVersion(5, 18, 18, 16, 16,
                    new ECBlocks(14, new ECB(1, 18, 7))),
            new QrVersion(6, 20, 20, 18, 18,
                    new ECBlocks(18, new ECB(1, 22, 7))),
            new QrVersion(7, 22, 22, 20, 20,
                    new ECBlocks(20, new ECB(1, 30, 7))),
            new QrVersion(8, 24, 24, 22, 22,
                    new ECBlocks(24, new ECB(1, 36, 7))),
            new QrVersion(9, 26, 26, 24, 24,
                    new ECBlocks(28, new ECB(1, 44, 7))),
            new QrVersion(10, 32, 32, 14, 14,
                    new ECBlocks(36, new ECB(1, 62, 7))),
            new QrVersion(11, 36, 36, 16, 16,
                    new ECBlocks(42, new ECB(1, 86, 7))),
            new QrVersion(12, 40, 40, 18, 18,
                    new ECBlocks(48, new ECB(1, 114, 7))),
            new QrVersion(13, 44, 44, 20, 20,
                    new ECBlocks(56, new ECB(1, 144, 7))),
            new QrVersion(14, 48, 48, 22, 22,
                    new ECBlocks(68, new ECB(1, 174, 7))),
            new QrVersion(15, 52, 52, 24, 24,
                    new ECBlocks(42, new ECB(2, 102, 7))),
            new QrVersion(16, 64, 64, 14, 14,
                    new ECBlocks(56, new ECB(2, 140, 7))),
            new QrVersion(17, 72, 72, 16, 16,
                    new ECBlocks(36, new ECB(4, 92, 7))),
            new QrVersion(18, 80, 80, 18, 18,
                    new ECBlocks(48, new ECB(4, 114, 7))),
            new QrVersion(19, 88, 88, 20, 20,
                    new ECBlocks(56, new ECB(4, 144, 7))),
            new QrVersion(20, 96, 96, 22, 22,
                    new ECBlocks(68, new ECB(4, 174, 7))),
            new QrVersion(21, 104, 104, 24, 24,
                    new ECBlocks(56, new ECB(6, 136, 7))),
            new QrVersion(22, 120, 120, 18, 18,
                    new ECBlocks(68, new ECB(6, 175, 7))),
            new QrVersion(23, 132, 132, 20, 20,
                    new ECBlocks(62, new ECB(8, 163, 7))),
            new QrVersion(24, 144, 144, 22, 22,
                    new ECBlocks(new ECB(8, 156, 7), new ECB(2, 155, 7))),

            new QrVersion(25, 8, 18, 6, 16,
                    new ECBlocks(7, new ECB(1, 5, 7))),
            new QrVersion(26, 8, 32, 6, 14,
                    new ECBlocks(11, new ECB(1, 10, 7))),
            new QrVersion(27, 12, 26, 10, 24,
                    new ECBlocks(14, new ECB(1, 16, 7))),
            new QrVersion(28, 12, 36, 10, 16,
                    new ECBlocks(18, new ECB(1, 22, 7))),
            new QrVersion(29, 16, 36, 14, 16,
                    new ECBlocks(24, new ECB(1, 32, 7))),
            new QrVersion(30, 16, 48, 14, 22,
                    new ECBlocks(28, new ECB(1, 49, 7))),
            new QrVersion(31, 8, 48, 6, 22,
                    new ECBlocks(15, new ECB(1, 18, 7))),
            new QrVersion(32, 8, 64, 6, 14,
                    new ECBlocks(18, new ECB(1, 24, 7))),
            new QrVersion(33, 8, 80, 6, 18,
                    new ECBlocks(22, new ECB(1, 32, 7))),
            new QrVersion(34, 8, 96, 6, 22,
                    new ECBlocks(28, new ECB(1, 38, 7))),
            new QrVersion(35, 8, 120, 6, 18,
                    new ECBlocks(32, new ECB(1, 49, 7))),
            new QrVersion(36, 8, 144, 6, 22,
                    new ECBlocks(36, new ECB(1, 63, 7))),
            new QrVersion(37, 12, 64, 10, 14,
                    new ECBlocks(27, new ECB(1, 43, 7))),
            new QrVersion(38, 12, 88, 10, 20,
                    new ECBlocks(36, new ECB(1, 64, 7))),
            new QrVersion(39, 16, 64, 14, 14,
                    new ECBlocks(36, new ECB(1, 62, 7))),
            new QrVersion(40, 20, 36, 18, 16,
                    new ECBlocks(28, new ECB(1, 44, 7))),
            new QrVersion(41, 20, 44, 18, 20,
                    new ECBlocks(34, new ECB(1, 56, 7))),
            new QrVersion(42, 20, 64, 18, 14,
                    new ECBlocks(42, new ECB(1, 84, 7))),
            new QrVersion(43, 22, 48, 20, 22,
                    new ECBlocks(38, new ECB(1, 72, 7))),
            new QrVersion(44, 24, 48, 22, 22,
                    new ECBlocks(41, new ECB(1, 80, 7))),
            new QrVersion(45, 24, 64, 22, 14,
                    new ECBlocks(46, new ECB(1, 108, 7))),
            new QrVersion(46, 26, 40, 24, 18,
                    new ECBlocks(38, new ECB(1, 70, 7))),
            new QrVersion(47, 26, 48, 24, 22,
                    new ECBlocks(42, new ECB(1, 90, 7))),
            new QrVersion(48, 26, 64, 24, 14,
                    new ECBlocks(50, new ECB(1, 118, 7))),
    };


    /**
     * Number the entry was built with; toString prints only this.
     */
    public final int versionNumber;
    /**
     * Total sizes are passed separately from the data region sizes. In every table entry, the data
     * width and height are below the total width and height.
     */
    public final int totalWidth;
    public final int totalHeight;
    public final int dataWidth; 
    public final int dataHeight; 
    /**
     * Shared by reference: the constructor reads its ecCodewords and blocks but does not copy
     * them.
     */
    public final ECBlocks ecBlocks;
    /** Total number of codewords (data + EC codewords) */
    public final int totalCodewords;


    /**
     * No argument is validated, so a null ecBlocks throws a NullPointerException when its fields
     * are read below.
     */
    public QrVersion(
            int version, int totalWidth, int totalHeight, int dataWidth, int dataHeight,
            ECBlocks ecBlocks) {
        
        this.versionNumber = version;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;

        // Each block contributes its data codewords plus the shared EC codewords
        int total = 0;
        // One EC count from ECBlocks is added to every block group, not just the first.
        int ecCodewords = ecBlocks.ecCodewords;
        // blocks is cast to ECB[], so any other array type throws ClassCastException. An empty
        // array leaves the total at 0.
        ECB[] ecbArray = (ECB[]) ecBlocks.blocks;
        for (ECB ecBlock : ecbArray) {
            // Each group adds (data codewords + EC codewords) times its count. For example, a
            // group of 2 blocks with 10 data and 5 EC codewords adds (10 + 5) * 2 = 30.
            total += (ecBlock.dataCodewords + ecCodewords) * ecBlock.count;
        }
        // Stored once, so later changes inside ecBlocks are not reflected here.
        this.totalCodewords = total;
    }


    @Override
    public String toString() {
        // Returns just the number, so version 24 prints as 24.
        return String.valueOf(versionNumber);
    }

}
