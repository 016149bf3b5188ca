/*
 * Immutable description of the host app and its current process that converts to and from a tagged
 * field stream. writeTo emits store id, bundle, version and name as fields 1 to 4, and process
 * name, pid, uid and installer bundle as fields 500 to 503. mergeFrom copies this instance into a
 * ProcessInfoBuilder, overwrites each field the reader supplies and builds a new instance, leaving
 * this one unchanged.
 */
package app.background;

import java.nio.ByteBuffer;
import java.util.Objects;

import proto.ProtoMessage;
import proto.ProtoWriter;
import wire.ProtoReader;

public final class AppInfo implements ProtoMessage
{
  public final String storeId;
  public final String bundle;
  public final String version;
  public final String name;
  public final String installerBundle;
  public final String processName;
  public final int pid;
  public final int uid;

  public AppInfo(String storeId, String bundle, String version, String name, String installerBundle,
          String processName, int pid, int uid)
  {
    this.storeId = storeId;
    this.bundle = bundle;
    this.version = version;
    this.name = name;
    this.installerBundle = installerBundle;
    this.processName = processName;
    this.pid = pid;
    this.uid = uid;
  }

  @Override
  public final void writeTo(ProtoWriter writer)
  {
    writer.writeString(1, this.storeId);
    writer.writeString(2, this.bundle);
    writer.writeString(3, this.version);
    writer.writeString(4, this.name);
    writer.writeString(500, this.processName);
    writer.writeInt(501, this.pid);
    writer.writeInt(502, this.uid);
    writer.writeString(503, this.installerBundle);
  }

  @Override
  public final ProtoMessage mergeFrom(ProtoReader reader)
  {
    // Starting from the current values means fields absent from the input keep their old values
    // instead of resetting.
    ProcessInfoBuilder builder = new ProcessInfoBuilder();
    builder.storeId = this.storeId;
    builder.bundle = this.bundle;
    builder.version = this.version;
    builder.name = this.name;
    builder.installerBundle = this.installerBundle;
    builder.processName = this.processName;
    builder.processId = this.pid;
    builder.userId = this.uid;
    // Bits 1 and 2 mark processId and userId as set, the same bits that cases 501 and 502 add.
    // Both start set because this instance already supplies them.
    builder.flags = 3;
    // Reads until the reader's buffer is exhausted. That buffer must be a ByteBuffer, or the cast
    // throws.
    while (((ByteBuffer) reader.buffer).hasRemaining())
    {
      // If a tag appears more than once, the last value read wins.
      int tag = reader.readTag();
      switch (tag)
      {
        case 1:
        {
          String input = reader.readString();
          // A null string for any text field aborts the whole merge with a NullPointerException
          // naming the field, so no partial result is returned.
          if (input == null)
          {
            throw new NullPointerException("Null storeId");
          }
          builder.storeId = input;
          break;
        }

        case 2:
        {
          String input = reader.readString();
          if (input == null)
          {
            throw new NullPointerException("Null bundle");
          }
          builder.bundle = input;
          break;
        }

        case 3:
        {
          String input = reader.readString();
          if (input == null)
          {
            throw new NullPointerException("Null version");
          }
          builder.version = input;
          break;
        }

        case 4:
        {
          String input = reader.readString();
          if (input == null)
          {
            throw new NullPointerException("Null name");
          }
          builder.name = input;
          break;
        }

        case 500:
        {
          String input = reader.readString();
          if (input == null)
          {
            throw new NullPointerException("Null processName");
          }
          builder.processName = input;
          break;
        }

        case 501:
        {
          builder.processId = reader.readInt();
          builder.flags |= 1;
          break;
        }

        case 502:
        {
          builder.userId = reader.readInt();
          builder.flags |= 2;
          break;
        }

        case 503:
        {
          String input = reader.readString();
          if (input == null)
          {
            throw new NullPointerException("Null installerBundle");
          }
          builder.installerBundle = input;
          break;
        }

        // Unknown tags are skipped rather than rejected, so input carrying extra fields still
        // merges.
        default:
        {
          reader.skipField();
        }
      }
    }
    return builder.build();
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (!(obj instanceof AppInfo))
    {
      return false;
    }
    AppInfo info = (AppInfo) obj;
    return Objects.equals(this.storeId, info.storeId)
      && Objects.equals(this.bundle, info.bundle)
      && Objects.equals(this.version, info.version)
      && Objects.equals(this.name, info.name)
      && Objects.equals(this.installerBundle, info.installerBundle)
      && Objects.equals(this.processName, info.processName)
      && this.pid == info.pid
      && this.uid == info.uid;
  }

  @Override
  public final int hashCode()
  {
    // Hashes the same eight fields that equals compares, in a different order, so equal instances
    // still get equal hashes.
    return Objects.hash(this.storeId, this.bundle, this.version, this.name, this.processName,
      this.pid, this.uid, this.installerBundle);
  }
}
