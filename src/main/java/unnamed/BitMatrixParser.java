/*
 * Checks that a scanned symbol's size matches a known QrVersion, copies each data region without
 * its one-module border into a compact mapping matrix, and then reads codewords from it.
 * readCodeword gathers eight modules through readModule, which wraps coordinates that fall off the
 * top or left edge and marks each visited module in readMatrix. Both matrices are built in the
 * constructor, so reads can start as soon as it returns.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

public final class BitMatrixParser {

    public final QrVersion version;

    public final BitMatrix mappingMatrix;

    public final BitMatrix readMatrix;

    public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int height = bitMatrix.getHeight();
        // Height must be even and between 8 and 144; width only needs to be even here, since the
        // version lookup below rejects any unknown width.
        if (height < 8 || height > 144 || (height & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        int width = bitMatrix.getWidth();
        if ((width & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        QrVersion found = null;
        for (QrVersion candidate : QrVersion.VERSIONS) {
            if (candidate.symbolRows == height && candidate.symbolColumns == width) {
                found = candidate;
                break;
            }
        }
        if (found == null) {
            throw FormatException.getFormatInstance();
        }
        this.version = found;
        int symbolRows = found.symbolRows;
        if (height != symbolRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int regionRows = this.version.regionRows;
        // Integer division of the full height by the region height leaves out the border rows; for
        // example, 32 rows with 14-row regions gives 2 regions.
        int regionCountRows = symbolRows / regionRows;
        int regionColumns = this.version.regionColumns;
        int regionCountColumns = found.symbolColumns / regionColumns;
        // Copies every data region without its surrounding border modules
        BitMatrix extracted = new BitMatrix(regionCountColumns * regionColumns, regionCountRows * regionRows);
        for (int regionRow = 0; regionRow < regionCountRows; regionRow++) {
            int rowOffset = regionRow * regionRows;
            for (int regionColumn = 0; regionColumn < regionCountColumns; regionColumn++) {
                int columnOffset = regionColumn * regionColumns;
                for (int i = 0; i < regionRows; i++) {
                    // Each region takes regionRows + 2 source rows, and the +1 skips its top
                    // border; with 8-row regions, region row 1 at i = 0 reads source row 11 and
                    // writes row 8.
                    int readRow = (regionRows + 2) * regionRow + 1 + i;
                    int writeRow = rowOffset + i;
                    for (int j = 0; j < regionColumns; j++) {
                        if (bitMatrix.get((regionColumns + 2) * regionColumn + 1 + j, readRow)) {
                            extracted.set(columnOffset + j, writeRow);
                        }
                    }
                }
            }
        }
        this.mappingMatrix = extracted;
        // Starts all clear and has the same size as mappingMatrix; readModule sets one bit for
        // each module it visits.
        this.readMatrix = new BitMatrix(this.mappingMatrix.getWidth(), this.mappingMatrix.getHeight());
    }

    // Wraps negative coordinates around the symbol, marks the module as read and returns its value
    public final boolean readModule(int row, int column, int numRows, int numColumns) {
        // A negative row wraps to the bottom and shifts the column by 4 - ((numRows + 4) & 7); for
        // numRows = 10 that is 4 - 6 = -2.
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        // Checked after the row wrap, so a column made negative by that shift wraps as well, with
        // the row moved by the same rule using numColumns.
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        this.readMatrix.set(column, row);
        return this.mappingMatrix.get(column, row);
    }

    // Packs the eight modules ending at (row, column) into one value, most significant bit first
    public final int readCodeword(int row, int column, int numRows, int numColumns) {
        // Each shift makes room for the next module's bit; if only (row, column) is set the result
        // is 1, and if only (row - 2, column - 2) is set it is 128.
        int value = 0;
        if (readModule(row - 2, column - 2, numRows, numColumns)) {
            value |= 1;
        }
        value <<= 1;
        if (readModule(row - 2, column - 1, numRows, numColumns)) {
            value |= 1;
        }
        value <<= 1;
        if (readModule(row - 1, column - 2, numRows, numColumns)) {
            value |= 1;
        }
        value <<= 1;
        if (readModule(row - 1, column - 1, numRows, numColumns)) {
            value |= 1;
        }
        value <<= 1;
        if (readModule(row - 1, column, numRows, numColumns)) {
            value |= 1;
        }
        value <<= 1;
        if (readModule(row, column - 2, numRows, numColumns)) {
            value |= 1;
        }
        value <<= 1;
        if (readModule(row, column - 1, numRows, numColumns)) {
            value |= 1;
        }
        value <<= 1;
        if (readModule(row, column, numRows, numColumns)) {
            value |= 1;
        }
        return value;
    }
}
