package androidx.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stored object (table OBJECTS): the raw JSON of an item with its list type, parent id, hash,
 * date added, order index and row id. Server answers arrive as one too (ApiResult.rawData).
 */
public class StoredObject implements Parcelable {
    public final JsonObject a;
    public int b;
    public int c;
    public String d;
    public long e;
    public int f;
    public int g;

    public StoredObject(JsonObject a, int b, int c, String d, long e, int f, int g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public StoredObject(JsonObject a) {
        this(a, 0, 0, hashOf(a), 0L, 0, 0);
    }

    /** hash_string of an item that arrives without one: its "id", else its raw JSON (appupdate.d.a gives items the same). */
    public static String hashOf(JsonObject a) {
        JsonElement id = a.get("id");
        return id != null && id.isJsonPrimitive() ? id.getAsString() : a.toString();
    }

    public JsonElement toJson() {
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a.toString());
        out.writeInt(b);
        out.writeInt(c);
        out.writeString(d);
        out.writeLong(e);
        out.writeInt(f);
        out.writeInt(g);
    }

    public static final Parcelable.Creator<StoredObject> CREATOR = new Parcelable.Creator<StoredObject>() {
        @Override
        public StoredObject createFromParcel(Parcel in) {
            return new StoredObject(JsonParser.parseString(in.readString()).getAsJsonObject(), in.readInt(), in.readInt(), in.readString(), in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public StoredObject[] newArray(int size) {
            return new StoredObject[size];
        }
    };
}
