package com.pelvatro.sentrismartv2;

import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Holds a firmware image as a 26-byte header plus a payload, and hands the payload out as 16-byte
 * segments, each prefixed by a 2-byte little-endian sequence number.
 */
public class FlashFile {

    final static int FF_PAGE_SEGMENT_SIZE = 16;
    final static int FF_PAGE_SEGMENT_COUNT = 16;
    /**
     * A page is 16 segments of 16 bytes, so 256 bytes.
     */
    final static int FF_PAGE_SIZE = (FF_PAGE_SEGMENT_COUNT * FF_PAGE_SEGMENT_SIZE);
    final static short FF_VERSION_POS = 4;
    final static short FF_DEVID_POS = 2;
    final static short FF_PAGES_POS = 6;
    final static short FF_SIG_POS = 8;
    /**
     * The header is 26 bytes. The 16-byte signature at offset 8 ends at 24, and the two
     * boot-loading bytes at 24 and 25 fill the rest.
     */
    final static short FF_HEADER_SIZE = 26;
    final static short FF_SIG_SIZE = 16;
    final static short FF_BOOT_LOADING_POS = 24;
    /**
     * The pages-complete counter sits in bytes 0 and 1, low byte first, and is rewritten every
     * time the counter changes.
     */
    final static short FF_HEADER_PAGES_COMPLETE_POS = 0;
    final static short FF_BOOT_LOADING_MSB = (short) 0x6D;
    final static short FF_BOOT_LOADING_LSB = (short) 0xB6;

    private byte[] aHeader = new byte[FF_HEADER_SIZE];
    private byte[] aSignature = new byte[FF_SIG_SIZE];
    private short iPages;
    private short iPagesComplete;
    public short version;
    public int devID;
    /**
     * Index of the next segment across the whole payload. Page p starts at p * 16.
     */
    public int x = 0; // used to keep place in line for sending multiple pages

    public boolean bEncrypt = false; // should the hex file be encrypted before sending
    private byte testByte = 0; // used for testing, fill payload with byte specified.
    private byte testHdrByte = 0; // used for testing, fill payload with byte specified.
    private byte[] aTestByte = new byte[16]; // used for testing
    private byte[] aTestHdrByte = new byte[FF_HEADER_SIZE]; // used for testing
    private int iStartPage = 0; // start page offset.

    public byte[] aHexFile;

    /**
     * Reads the whole file into memory and parses it. If the file is missing, unreadable or fails
     * to read, the header is left all zero and the payload becomes the single byte 0xFF.
     */
    FlashFile(String fileName) {

        boolean result = true;
        byte[] bytes = null;
        File file = new File(fileName);
        if (file.isFile() && file.canRead()) {
            bytes = new byte[(int) file.length()];

            // Read in the bytes
            try {
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                in.readFully(bytes);
                in.close();
                result = true;
            } catch (Exception e) {

                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                result = false;
            }

            if (result)
                result = parseFile(bytes);

        } else
            result = false;

        // On this path nextSegment cannot copy real data. The payload is one byte long, so with
        // any nonzero page count the copy throws and the caller gets 0xEE.
        if (!result) { // assume not a real file

            for (int i = 0; i < aHeader.length; i++)
                aHeader[i] = 0;
            aHexFile = new byte[]{((byte) 0xFF)};
        }
    }

    /**
     * A null or empty array gives the same zeroed header and single 0xFF payload as a failed file
     * read.
     */
    public FlashFile(byte[] arBytes) {

        if (arBytes == null || arBytes.length <= 0) {
            int i = 0;
            for (; i < aHeader.length; i++)
                aHeader[i] = 0;
            aHexFile = new byte[]{((byte) 0xFF)};
        } else
            parseFile(arBytes);
    }

    /**
     * Input shorter than 26 bytes throws from the first arraycopy, because the header length is
     * assumed.
     */
    private boolean parseFile(byte[] arBytes) {

        boolean result = true;
        // need to get the header first!
        System.arraycopy(arBytes, 0, aHeader, 0, FF_HEADER_SIZE);
        int iLength = arBytes.length;

        System.arraycopy(aHeader, FF_SIG_POS, aSignature, 0, FF_SIG_SIZE);

        // The payload is everything after the header. iPages is read from the header and is not
        // checked against this length.
        aHexFile = new byte[iLength - FF_HEADER_SIZE];
        System.arraycopy(arBytes, FF_HEADER_SIZE, aHexFile, 0, iLength - FF_HEADER_SIZE);

        // The sign-extended high byte is shifted into the upper 8 bits. Only the low byte needs &
        // 0xFF so it does not spread sign bits over the high byte. Example: bytes 0x10, 0x02 give
        // 0x0210, which is 528.
        short iTemp0 = aHeader[FF_PAGES_POS + 1];
        iTemp0 = (short) (iTemp0 << 8);

        iPages = (short) (iTemp0 | aHeader[FF_PAGES_POS] & 0x00FF);
        iPagesComplete = 0;

        short iTemp1 = aHeader[FF_DEVID_POS + 1];
        iTemp1 = (short) (iTemp1 << 8);

        devID = iTemp1 | (aHeader[FF_DEVID_POS] & 0x00FF);
        // The OR with a sign-extended short can set the upper int bits. Masking to 16 bits keeps
        // devID between 0 and 65535, so header bytes 0x34, 0x92 give 0x9234 and not a negative
        // value.
        devID = (devID & 0xFFFF); // keep it in short range!

        short iTemp2 = aHeader[FF_VERSION_POS + 1];
        iTemp2 = (short) (iTemp2 << 8);

        version = (short) (iTemp2 | aHeader[FF_VERSION_POS] & 0x00FF);

        return result;
    }


    /**
     * The sequence number is page * 16 + segment, sent low byte first. Example: page 3, segment 5
     * gives 53, sent as 0x35, 0x00. Only 16 bits are sent, so sequence numbers above 65535 wrap.
     */
    public byte[] firmwareSequencer(int page, int segment) {

        // send 2 bytes, low first high second.
        int i = page;
        i = (page << 4) + segment;// multiply by 16
        byte o = (byte) (i & 0xFF);
        byte larray[] = {o, 0};
        larray[1] = (byte) ((i >> 8) & 0xFF);
        return larray;
    }

    /**
     * Returns a copy, so callers cannot change the stored header. Once a test header byte is set,
     * the test header is returned in its place.
     */
    public byte[] getHeader() {
        // we return the new header array

        if (testHdrByte == 0)
            return aHeader.clone();
        else
            return aTestHdrByte.clone();
    }

    public void setPages(short iPages) {
        this.iPages = iPages;
    }

    /**
     * A negative count is clamped to 0 before it is written into header bytes 0 and 1.
     */
    public void setPagesComplete(short iPagesComplete) {
        this.iPagesComplete = iPagesComplete;

        if (this.iPagesComplete < 0)
            this.iPagesComplete = 0;

        // we access the data and change the header
        aHeader[FF_HEADER_PAGES_COMPLETE_POS] = (byte) (this.iPagesComplete & 0x00FF);
        aHeader[FF_HEADER_PAGES_COMPLETE_POS + 1] = (byte) ((this.iPagesComplete >> 8) & 0x00FF);
    }


    /**
     * Resumes an update at a given page. The counter is reset first, so the increment sets it to
     * exactly page. x moves to that page's first segment, for example page 2 gives segment 32.
     */
    public void setStartPage(int page) {
        // we set the page and the start, used when we continue a firmware update
        this.iPagesComplete = 0;
        this.iStartPage = page;
        this.incPagesComplete((short) page); // set the page we start at.
        this.x = page * FF_PAGE_SEGMENT_COUNT; // set the segment count

    }


    /**
     * Short arithmetic can overflow into a negative value. That is clamped to 0 and never wraps to
     * a large count.
     */
    public void incPagesComplete(short iNum) {
        this.iPagesComplete += iNum;

        if (this.iPagesComplete < 0)
            this.iPagesComplete = 0;

        aHeader[FF_HEADER_PAGES_COMPLETE_POS] = (byte) (this.iPagesComplete & 0x00FF);
        aHeader[FF_HEADER_PAGES_COMPLETE_POS + 1] = (byte) ((this.iPagesComplete >> 8) & 0x00FF);
    }


    public Integer getStartPage() {

        return this.iStartPage;
    }

    public short getPages() {
        return this.iPages;
    }

    public short getPagesComplete() {
        return this.iPagesComplete;
    }

    public void setTestByte(byte Byte) {
        // test function
        testByte = Byte;
        for (int i = 0; i < FF_PAGE_SEGMENT_SIZE; i++)
            aTestByte[i] = Byte;
    }

    public void setTestHdrByte(byte Byte) {
        // test function
        testHdrByte = Byte;
        for (int i = 0; i < FF_HEADER_SIZE; i++)
            aTestHdrByte[i] = Byte;
    }

    /**
     * Returns 18 bytes: the sequence number, then 16 payload bytes, encrypted when bEncrypt is
     * set. Past the last page it returns the single byte 0xFF, and after any exception the single
     * byte 0xEE.
     */
    public byte[] nextSegment() {
        // this function will get the next segment from the currently loaded hex file
        // and return it back as is or encrypt it....

        byte[] aNextSegment = new byte[FF_PAGE_SEGMENT_SIZE + 2];
        try {

            if (this.x < this.iPages * FF_PAGE_SEGMENT_COUNT) { // if in boundary
                // Since a page holds exactly 16 segments, this works out to x / 16, with the
                // segment as the remainder. Example: x = 37 gives page 2, segment 5.
                int page = (this.x * FF_PAGE_SEGMENT_SIZE) / FF_PAGE_SIZE;
                int iSegment = this.x - page * FF_PAGE_SEGMENT_COUNT;

                System.arraycopy(firmwareSequencer(page, iSegment), 0, aNextSegment, 0, 2);

                if (testByte == 0)
                    System.arraycopy(aHexFile, this.x * FF_PAGE_SEGMENT_SIZE, aNextSegment, 2, FF_PAGE_SEGMENT_SIZE);
                else
                    System.arraycopy(aTestByte, 0, aNextSegment, 2, FF_PAGE_SEGMENT_COUNT); // test sequence
                // The header and sequence number go into the buffer before encryption, so the
                // sequence bytes are encrypted along with the data.
                if (bEncrypt) {
                    SessionAuth session = new SessionAuth(LockboxData.getIsGen4());
                    session.sessCrypt(aNextSegment);
                }

                // The page counter goes up only after a page's last segment has been produced, so
                // the stored count never includes a page that is partly sent.
                if (iSegment == FF_PAGE_SEGMENT_COUNT - 1) // if we hit the end of a page. Update the status
                    this.incPagesComplete((short) 1);

                // x moves forward only on success. When an exception is reported as 0xEE, x stays
                // put and the same segment is tried again on the next call.
                this.x += 1; // increment x to keep place in line
            } else {
                aNextSegment = new byte[]{((byte) 0xFF)}; // for completed
            }

        } catch (Exception e) {

            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            aNextSegment = new byte[]{((byte) 0xEE)}; // for exception
        }
        return aNextSegment;
    }

    public void clearBootLoading() {
        aHeader[FlashFile.FF_BOOT_LOADING_POS + 0] = 0;
        aHeader[FlashFile.FF_BOOT_LOADING_POS + 1] = 0;

    }

    /**
     * Writes the boot-loading marker into header bytes 24 and 25, low byte first, 0xB6 then 0x6D.
     * clearBootLoading sets both bytes to zero.
     */
    public void setBootLoading() {
        byte temp = (byte) FF_BOOT_LOADING_LSB;
        aHeader[FlashFile.FF_BOOT_LOADING_POS + 0] = temp;
        temp = (byte) FF_BOOT_LOADING_MSB;
        aHeader[FlashFile.FF_BOOT_LOADING_POS + 1] = temp;
    }

}
