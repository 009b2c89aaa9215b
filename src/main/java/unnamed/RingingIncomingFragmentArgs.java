package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.obvivel.momo.videocall.model.IceServerData;

import java.io.Serializable;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class RingingIncomingFragmentArgs implements NavArgs {

   public final String typeId;
   public final String type;
   public final String contactName;
   public final String contactImage;
   public final String intentAction;
   public final IceServerData iceServerData;
   public final String wearerDeviceId;

   /**
    * This is the only field with a default: it is false when the bundle lacks the key.
    */
   public final boolean isOutgoing;

   public RingingIncomingFragmentArgs(String typeId, String type, String contactName, String contactImage, String intentAction, IceServerData iceServerData, String wearerDeviceId, boolean isOutgoing) {
      this.typeId = typeId;
      this.type = type;
      this.contactName = contactName;
      this.contactImage = contactImage;
      this.intentAction = intentAction;
      this.iceServerData = iceServerData;
      this.wearerDeviceId = wearerDeviceId;
      this.isOutgoing = isOutgoing;
   }

   public static final RingingIncomingFragmentArgs fromBundle(Bundle bundle) {
      // Throws a NullPointerException for a null bundle before anything is read.
      bundle.getClass();

      // Sets the class loader so that iceServerData, if stored as a Parcelable or Serializable,
      // can be rebuilt with the classes visible to this class's loader when it is read.
      bundle.setClassLoader(RingingIncomingFragmentArgs.class.getClassLoader());
      boolean isOutgoing;
      // For example, a bundle with typeId set but no type key stops at the "type" error, whatever
      // else it holds.
      if (bundle.containsKey("typeId")) {
         String typeId = bundle.getString("typeId");
         if (typeId != null) {
            if (bundle.containsKey("type")) {
               String type = bundle.getString("type");
               if (type != null) {
                  if (bundle.containsKey("isOutgoing")) {
                     isOutgoing = bundle.getBoolean("isOutgoing");
                  } else {
                     isOutgoing = false;
                  }
                  // contactName must be present as a key but may map to null; the same holds for
                  // contactImage and intentAction.
                  if (bundle.containsKey("contactName")) {
                     String contactName = bundle.getString("contactName");
                     if (bundle.containsKey("contactImage")) {
                        String contactImage = bundle.getString("contactImage");
                        if (bundle.containsKey("intentAction")) {
                           String intentAction = bundle.getString("intentAction");
                           if (bundle.containsKey("iceServerData")) {
                              // Checks the IceServerData class itself, not the stored value, and
                              // throws UnsupportedOperationException only when that class
                              // implements neither Parcelable nor Serializable.
                              if (!Parcelable.class.isAssignableFrom(IceServerData.class) && !Serializable.class.isAssignableFrom(IceServerData.class)) {
                                 throw new UnsupportedOperationException(IceServerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                              }
                              // The raw get is cast, so a value of another type under this key
                              // fails with ClassCastException, while null passes through.
                              Object parcelable = (IceServerData) bundle.get("iceServerData");
                              if (bundle.containsKey("wearerDeviceId")) {
                                 String wearerDeviceId = bundle.getString("wearerDeviceId");
                                 // Unlike the three nullable strings, a wearerDeviceId that is
                                 // present but null is rejected.
                                 if (wearerDeviceId != null) {
                                    // Values are passed in constructor parameter order, which
                                    // differs from the read order: isOutgoing is read third but
                                    // passed last.
                                    return new RingingIncomingFragmentArgs(typeId, type, contactName, contactImage, intentAction, (IceServerData) parcelable, wearerDeviceId, isOutgoing);
                                 }

                                 throw new IllegalArgumentException("Argument \"wearerDeviceId\" is marked as non-null but was passed a null value.");
                              } else {
                                 throw new IllegalArgumentException("Required argument \"wearerDeviceId\" is missing and does not have an android:defaultValue");
                              }
                           } else {
                              throw new IllegalArgumentException("Required argument \"iceServerData\" is missing and does not have an android:defaultValue");
                           }
                        } else {
                           throw new IllegalArgumentException("Required argument \"intentAction\" is missing and does not have an android:defaultValue");
                        }
                     } else {
                        throw new IllegalArgumentException("Required argument \"contactImage\" is missing and does not have an android:defaultValue");
                     }
                  } else {
                     throw new IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue");
                  }
               } else {
                  throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
               }
            } else {
               throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
            }
         } else {
            throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue");
      }
   }

   @Override
   public final boolean equals(Object object) {
      boolean equals = true;
      if (this != object) {
         if (object instanceof RingingIncomingFragmentArgs) {
            RingingIncomingFragmentArgs that = (RingingIncomingFragmentArgs) object;
            // typeId, type and wearerDeviceId are compared with equals directly because fromBundle
            // keeps them non-null; the other references use the null-safe Intrinsics.areEqual.
            if (this.typeId.equals(that.typeId) &&
                    this.type.equals(that.type) &&
                    Intrinsics.areEqual(this.contactName, that.contactName) &&
                    Intrinsics.areEqual(this.contactImage, that.contactImage) &&
                    Intrinsics.areEqual(this.intentAction, that.intentAction) &&
                    Intrinsics.areEqual(this.iceServerData, that.iceServerData) &&
                    this.wearerDeviceId.equals(that.wearerDeviceId) &&
                    this.isOutgoing == that.isOutgoing) {
               return equals;
            }
         }

         equals = false;
      }

      return equals;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order as result * 31 + hash, using 0 for null nullable
      // fields and Boolean.hashCode for the flag last. For example, with every field hashing to 0
      // and isOutgoing true, the result is 1231.
      int result = ((this.typeId.hashCode() * 31) + this.type.hashCode()) * 31;
      String value = this.contactName;
      int partial = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.contactImage;
      result = (partial + (value != null ? value.hashCode() : 0)) * 31;
      value = this.intentAction;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      IceServerData data = this.iceServerData;
      result = (((result + (data != null ? data.hashCode() : 0)) * 31) + this.wearerDeviceId.hashCode()) * 31;
      return Boolean.hashCode(this.isOutgoing) + result;
   }

   @Override
   public final String toString() {
      // Produces RingingIncomingFragmentArgs(typeId=..., ...), with null fields printed as "null".
      StringBuilder sb = new StringBuilder();

      sb.append("RingingIncomingFragmentArgs(typeId=");
      sb.append(this.typeId);
      sb.append(", type=");
      sb.append(this.type);
      sb.append(", contactName=");
      sb.append(this.contactName);
      sb.append(", contactImage=");
      sb.append(this.contactImage);
      sb.append(", intentAction=");
      sb.append(this.intentAction);
      sb.append(", iceServerData=");
      sb.append(this.iceServerData);
      sb.append(", wearerDeviceId=");
      sb.append(this.wearerDeviceId);
      sb.append(", isOutgoing=");
      sb.append(this.isOutgoing);
      sb.append(")");

      return sb.toString();
   }

}
