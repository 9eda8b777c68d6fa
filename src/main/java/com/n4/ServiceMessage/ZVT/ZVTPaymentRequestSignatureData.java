/*
 * Holds a signature image as a ByteBuffer together with its mime type, with a flag recording
 * whether the image was set. ByteBuffer is not serializable, so custom writeObject and readObject
 * handle the image separately. They write the mime type and the flag as named fields, then write
 * the image's remaining bytes as a separate byte array and rebuild a buffer from it on read.
 * toString reports the image only as present or null, never its content.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ZVTPaymentRequestSignatureData implements Serializable {
  private String mimetype;
  private ByteBuffer signatureImage;
  private boolean isSet_signatureImage;

  public ZVTPaymentRequestSignatureData() {
  }

  public ZVTPaymentRequestSignatureData(String mimetype, ByteBuffer signatureImage, boolean isSet_signatureImage) {
    this();
    this.mimetype = mimetype;
    this.signatureImage = signatureImage;
    this.isSet_signatureImage = isSet_signatureImage;
  }

  public void clear() {
    this.mimetype = null;

    this.signatureImage = null;
    this.isSet_signatureImage = false;

  }

  public String getMimetype() {
    return this.mimetype;
  }

  public void setMimetype(String mimetype) {
    this.mimetype = mimetype;
  }

  public ByteBuffer getSignatureImage() {
    return this.signatureImage;
  }

  /**
   * Copies the array before wrapping, so later changes to the caller's array do not reach the
   * stored image; null clears the image but still marks it set.
   */
  public void setSignatureImage(byte[] signatureImage) {
    this.signatureImage = signatureImage == null ? (ByteBuffer) null : ByteBuffer.wrap(Arrays.copyOf(signatureImage, signatureImage.length));
    this.isSet_signatureImage = true;
  }

  /**
   * Keeps the caller's buffer as is, so the stored image shares its content and position with the
   * caller.
   */
  public void setSignatureImage(ByteBuffer signatureImage) {
    this.signatureImage = signatureImage;
    this.isSet_signatureImage = true;
  }

  public boolean isSetSignatureImage() {
    return this.isSet_signatureImage;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    ObjectOutputStream.PutField fields = out.putFields();
    fields.put("mimetype", this.mimetype);
    fields.put("isSet_signatureImage", this.isSet_signatureImage);
    out.writeFields();
    byte[] bytes = null;
    if (this.signatureImage != null) {
      // Reads from a duplicate so the stored buffer's position is left untouched; only bytes
      // between position and limit are written, so a buffer already read to its end serializes as
      // an empty array.
      ByteBuffer dup = this.signatureImage.duplicate();
      bytes = new byte[dup.remaining()];
      dup.get(bytes);
    }
    // A null is written when there is no image, and readObject turns it back into a null buffer.
    out.writeObject(bytes);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    ObjectInputStream.GetField fields = in.readFields();
    this.mimetype = (String) fields.get("mimetype", null);
    this.isSet_signatureImage = fields.get("isSet_signatureImage", false);
    byte[] bytes = null;
    try {
      bytes = (byte[]) in.readObject();
    } catch (OptionalDataException e) {
      // streams written without image data carry no image
    }
    // Wraps the array without copying, so the rebuilt buffer starts at position 0 with capacity
    // equal to the number of bytes read.
    this.signatureImage = bytes == null ? null : ByteBuffer.wrap(bytes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ZVTPaymentRequestSignatureData(");

    sb.append("mimetype:");
    if (this.mimetype == null) {
      sb.append("null");
    } else {
      sb.append(this.mimetype);
    }
    // With the flag set and an image present, the output ends with signatureImage: and nothing
    // after the colon.
    if (this.isSet_signatureImage) {
      sb.append(", ");
      sb.append("signatureImage:");
      // image bytes are not printed
      if (this.signatureImage == null) {
        sb.append("null");
      }
    }

    sb.append(")");
    return sb.toString();
  }

}
