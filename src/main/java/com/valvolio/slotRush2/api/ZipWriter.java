/*
 * Writes a single-entry zip archive: the whole input stream is copied in 2 KB reads into one entry
 * named fileName inside outputFile, which is created or overwritten. The CRC32-checked stream sits
 * between the zip and file streams, so closing the zip stream also closes the file.
 */
package com.valvolio.slotRush2.api;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipWriter
{
  public static void compressToZip(InputStream inputStream, String fileName, File outputFile)
    throws IOException
  {
    FileOutputStream outputStream = new FileOutputStream(outputFile);

    CheckedOutputStream checksum = new CheckedOutputStream(outputStream, new CRC32());

    ZipOutputStream out = new ZipOutputStream(checksum);

    out.putNextEntry(new ZipEntry(fileName));

    BufferedInputStream in = new BufferedInputStream(inputStream);
    int c;
    byte[] b = new byte[2048];
    while ((c = in.read(b, 0, 2048)) != -1) {
      out.write(b, 0, c);
    }
    in.close();
    out.close();
  }
}
