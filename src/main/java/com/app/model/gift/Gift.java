/*
 * Represents one gift or reward entry, read from a PacketReader in one of two layouts and copied
 * field by field. loadFields fills id, value and name. loadGiftValue fills id, giftName, type and
 * typeId, and leaves value and name as they were.
 */
package com.app.model.gift;

import com.app.net.PacketReader;

public final class Gift
{
  private int id;
  private int value;
  private String giftName;
  private String name;
  private int type;
  private int typeId;

  public final int getId()
  {
    return this.id;
  }

  public final void setId(int id)
  {
    this.id = id;
  }

  public final void loadFields(PacketReader reader)
  {
    this.id = reader.readByte();
    this.value = reader.readInt();
    this.name = reader.readString();
  }

  public final void setName(String name)
  {
    this.name = name;
  }

  public final int getValue()
  {
    return this.value;
  }

  public final void setValue(int value)
  {
    this.value = value;
  }

  /**
   * The id byte decides how the next field is read, so it must come first; a numeric value is
   * stored as its decimal text in giftName.
   */
  public final void loadGiftValue(PacketReader reader)
  {
    this.id = reader.readByte();
    // id 10 carries text, every other id a number
    if (this.id == 10)
      this.giftName = reader.readString();
    else
      this.giftName = String.valueOf(reader.readInt());
    this.type = reader.readByte();
    this.typeId = reader.readByte();
  }

  public final String getName()
  {
    return this.name;
  }

  public final void setTypeId(int typeId)
  {
    this.typeId = typeId;
  }

  public final int getType()
  {
    return this.type;
  }

  public final int getTypeId()
  {
    return this.typeId;
  }

  public final String getGiftName()
  {
    return this.giftName;
  }

  /**
   * Copies all six fields into a new Gift; the String fields refer to the same objects as the
   * source.
   */
  public final Gift copy()
  {
    Gift gift = new Gift();
    gift.id = this.id;
    gift.name = this.name;
    gift.giftName = this.giftName;
    gift.type = this.type;
    gift.typeId = this.typeId;
    gift.value = this.value;
    return gift;
  }

  /**
   * giftName is left out of this text, so two gifts differing only in giftName print the same.
   */
  public final String toString()
  {
    return "Gift [id=" + this.id + ", value=" + this.value + ", name=" + this.name + ", type=" + this.type + ", typeId=" + this.typeId + "]";
  }
}
