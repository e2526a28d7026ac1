/*
 * Reads a firmware file into memory and splits it into command records. The file starts with a
 * four-byte product id and a four-byte release level. Each record that follows is a length byte,
 * three skipped bytes and that many data bytes, until a zero length byte is followed by a two-byte
 * CRC. DatFileUtils computes the CRC over the header, the length bytes, zeros in place of the
 * skipped bytes, and the data. On a mismatch the records are dropped, so Packets is empty; each
 * record that survives becomes an RSM_Command counted in numPackets.
 */
package com.zebra.rfid.api3;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class DatFileParser {
  public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger(DatFileParser.class.toString());
  byte[] bytesRead;
  public String ProductId;

  public String ReleaseLevel;
  public int crc;

  public List<RSM_Command> Packets;
  /**
   * Bytes fed to the CRC check, appended in file order as ParseRecords walks the file.
   */
  private final List<Byte> FileContent = new ArrayList<>();
  private int fileLength;
  public int numPackets;

  private static String ByteArrayToString(byte[] ba)
  {
    StringBuilder hex = new StringBuilder(ba.length * 2);
    for (byte b : ba)
      hex.append(String.format("{0%02x}", b));

    String str = hex.toString();
    return str;
  }


  /**
   * Any IOException, including a CRC mismatch, is printed and replaced by an empty list, so
   * callers see zero packets instead of an exception.
   */
  private List<RSM_Command> FinalRecords()
  {
    List<RSM_Command> PacketsOut = new ArrayList<>();

    List<List<Byte>> Records = null;
    try {
      Records = ParseRecords();
    } catch (IOException e1) {
      e1.printStackTrace();
      Records = new ArrayList<>();
    }

    for (List<Byte> record : Records) {
      int rectype = record.get(4);
      RSM_Command RsmObj = new RSM_Command(record);
      PacketsOut.add(RsmObj);
    }
    numPackets = PacketsOut.size();
    LOGGER.log(Level.INFO, "numPackets Size: " + numPackets);
    return PacketsOut;
  }

  private List<List<Byte>> ParseRecords() throws IOException
  {
    List<List<Byte>> records = new ArrayList<>();

    int ByteArrayIndex = 0;
    fileLength = bytesRead.length;

    byte[] productId = new byte[4];

    for (int i = 0; i < 4; i++)
    {
      productId[i] = bytesRead[ByteArrayIndex++];
    }

    for (byte b : productId) {
      this.FileContent.add(b);
    }

    this.ProductId = new String(productId);
    byte[] releaseLevel = new byte[4];

    for (int i = 0; i < 4; i++)
    {
      releaseLevel[i] = bytesRead[ByteArrayIndex++];
    }

    for (byte b : releaseLevel) {
      this.FileContent.add(b);
    }
    this.ReleaseLevel = new String(releaseLevel);

    int i = 8; // loop index

    while (i < fileLength)
    {
      // The length is read as unsigned through & 0xFF, e.g. a byte of -56 means 200 data bytes.
      byte reclen = bytesRead[ByteArrayIndex++];
      FileContent.add(reclen); // add to computed CRC
      List<Byte> o;

      if (reclen != 0)
      {
        ByteArrayIndex += 3; // skip the three bytes after the record length

        for (int j = 0; j < 3; j++)
          FileContent.add((byte) 0); // zero bytes counted in the CRC in their place
        byte[] data = new byte[reclen&0xFF];

        for (int j = 0; j < (reclen&0xFF); j++)
        {
          data[j] = bytesRead[ByteArrayIndex++];
        }

        o= new ArrayList<>();
        for (int j = 0; j < (reclen&0xFF); j++) {
          this.FileContent.add(data[j]);
          o.add(data[j]);
        }
        records.add(o);
        i++;
      }
      else
      {
        byte[] crc2 = new byte[2];
        for (int j = 0; j < 2; j++)
          crc2[j] = bytesRead[ByteArrayIndex++];
        // The two CRC bytes are read high byte first, e.g. 0x12 0x34 becomes "1234", which is
        // 4660.
        crc = (int) Long.parseLong(encodeHexString(crc2), 16);
        break;
      }
    }

    DatFileUtils read = new DatFileUtils();
    long ccrc =read.ComputeCRC(FileContent);

    if (this.crc != ccrc)
    {
      throw new IOException("CRC values do not match: File:" + this.crc + " Calculated: " + ccrc);
    }

    return records;
  }

  public String byteToHex(byte num) {
    char[] hexDigits = new char[2];
    // Masking after the shift keeps only the high nibble even for negative bytes, e.g. -1 gives
    // "ff".
    hexDigits[0] = Character.forDigit((num >> 4) & 0xF, 16);
    hexDigits[1] = Character.forDigit((num & 0xF), 16);
    return new String(hexDigits);
  }

  public String encodeHexString(byte[] byteArray) {
    StringBuffer hexStringBuffer = new StringBuffer();
    for (int i = 0; i < byteArray.length; i++) {
      hexStringBuffer.append(byteToHex(byteArray[i]));
    }
    return hexStringBuffer.toString();
  }

  public void initialize(String filename) throws java.io.IOException
  {
    File dataFile = new File(filename);
    Path javaPath = dataFile.toPath();
    this.bytesRead = Files.readAllBytes(javaPath);

    this.Packets = FinalRecords();

  }

  public boolean isFilenameValid(String filename) {
    File f = new File(filename);
    return f.exists();
  }

  /**
   * A missing file only prints a stack trace, leaving Packets null and numPackets 0.
   */
  public DatFileParser(String Filename) {
    if (isFilenameValid(Filename)) {
      try {
        initialize(Filename);
      }
      catch (java.io.IOException e) {
        e.printStackTrace();
      }

    }
    else {
      try {
        throw new FileNotFoundException("This file was not found.");
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }

    }
  }
}
