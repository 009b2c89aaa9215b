/*
 * Parcelable.Creator shared by thirty types, with the one built chosen by kind: 0 to 28 map to the
 * cases below and any other value to TimeSignalCommand. Most share and media types are rebuilt by
 * their own Parcel constructors. The identity-credential requests and responses are read field by
 * field: readObjectHeader gives the end position, each field header's low 16 bits pick the field,
 * and unknown fields are skipped. newArray follows the same kind-to-type mapping, so arrays match
 * what createFromParcel returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.Profile;
import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsRequest;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse;
import com.google.android.gms.identitycredentials.RegisterExportRequest;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;

import java.util.Collections;
import java.util.List;

public final class ShareParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds
    public final int kind;

    /**
     * The kind is fixed here, so one instance serves a single type in both methods.
     */
    public ShareParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // i is used only by kind 8; bArr starts null so kind 4's field 1 stays null when absent.
        int i;
        byte[] bArr = null;
        switch (this.kind) {
            case 0:
                return new Profile(parcel);
            case 1:
                // Fields b to e are cleared first; only b and c are then read back, each as a
                // nullable Long through readValue, so d and e stay null.
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                rangeDateSelector.b = null;
                rangeDateSelector.c = null;
                rangeDateSelector.d = null;
                rangeDateSelector.e = null;
                rangeDateSelector.b = (Long) parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.c = (Long) parcel.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            case 2:
                // The returned value is the parcel position where this object ends, and the loop
                // below stops there.
                int end = ParcelHelper.readObjectHeader(parcel);
                byte[] bArr3 = null;
                byte[] bArr4 = null;
                String str6 = null;
                String str7 = null;
                // Field 5 defaults to an empty string while the other four stay null when their
                // fields are absent.
                String str8 = "";
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The cast keeps only the low 16 bits as the field id, so a header of
                    // 0x00050002 selects field 2; the full int still goes to the helper that reads
                    // the field.
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        // Unknown ids are skipped, so a parcel carrying extra
                                        // fields can still be read.
                                        ParcelHelper.skipField(readInt, parcel);
                                    } else {
                                        str8 = ParcelHelper.readStringField(readInt, parcel);
                                    }
                                } else {
                                    str7 = ParcelHelper.readStringField(readInt, parcel);
                                }
                            } else {
                                str6 = ParcelHelper.readStringField(readInt, parcel);
                            }
                        } else {
                            bArr4 = ParcelHelper.readBytesField(readInt, parcel);
                        }
                    } else {
                        bArr3 = ParcelHelper.readBytesField(readInt, parcel);
                    }
                }
                ParcelHelper.finishObject(end, parcel);
                // The constructor takes the values in field-id order, 1 through 5.
                return new RegisterCreationOptionsRequest(bArr3, bArr4, str6, str7, str8);
            case 3:
                // This response holds no fields: anything present in the parcel is skipped and an
                // empty object returned, as for kinds 5, 7 and 21.
                int end2 = ParcelHelper.readObjectHeader(parcel);
                while (parcel.dataPosition() < end2) {
                    ParcelHelper.skipField(parcel.readInt(), parcel);
                }
                ParcelHelper.finishObject(end2, parcel);
                return new RegisterCreationOptionsResponse();
            case 4:
                int end3 = ParcelHelper.readObjectHeader(parcel);
                String str9 = null;
                byte[] bArr5 = null;
                while (parcel.dataPosition() < end3) {
                    int readInt2 = parcel.readInt();
                    char c2 = (char) readInt2;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                ParcelHelper.skipField(readInt2, parcel);
                            } else {
                                str9 = ParcelHelper.readStringField(readInt2, parcel);
                            }
                        } else {
                            bArr5 = ParcelHelper.readBytesField(readInt2, parcel);
                        }
                    } else {
                        // Field 1 lands in the method-level bArr, field 2 in bArr5 and field 3 in
                        // str9, matching the constructor's argument order.
                        bArr = ParcelHelper.readBytesField(readInt2, parcel);
                    }
                }
                ParcelHelper.finishObject(end3, parcel);
                return new RegisterExportRequest(bArr, bArr5, str9);
            case 5:
                int end4 = ParcelHelper.readObjectHeader(parcel);
                while (parcel.dataPosition() < end4) {
                    ParcelHelper.skipField(parcel.readInt(), parcel);
                }
                ParcelHelper.finishObject(end4, parcel);
                return new RegisterExportResponse();
            case 6:
                int end5 = ParcelHelper.readObjectHeader(parcel);
                // The four strings default to empty and the list to Collections.EMPTY_LIST, so
                // those absent fields never reach the constructor as null; the byte arrays do
                // default to null.
                String str10 = "";
                String str11 = str10;
                String str12 = str11;
                String str13 = str12;
                List list = Collections.EMPTY_LIST;
                byte[] bArr6 = null;
                byte[] bArr7 = null;
                while (parcel.dataPosition() < end5) {
                    int readInt3 = parcel.readInt();
                    // Fields 1 and 2 are byte arrays, 5 is the list, and 3, 4, 6 and 7 are
                    // strings; the constructor takes them in id order.
                    switch (((char) readInt3)) {
                        case 1:
                            bArr6 = ParcelHelper.readBytesField(readInt3, parcel);
                            break;
                        case 2:
                            bArr7 = ParcelHelper.readBytesField(readInt3, parcel);
                            break;
                        case 3:
                            str10 = ParcelHelper.readStringField(readInt3, parcel);
                            break;
                        case 4:
                            str11 = ParcelHelper.readStringField(readInt3, parcel);
                            break;
                        case 5:
                            list = ParcelHelper.readListField(readInt3, parcel);
                            break;
                        case 6:
                            str12 = ParcelHelper.readStringField(readInt3, parcel);
                            break;
                        case 7:
                            str13 = ParcelHelper.readStringField(readInt3, parcel);
                            break;
                        default:
                            ParcelHelper.skipField(readInt3, parcel);
                            break;
                    }
                }
                ParcelHelper.finishObject(end5, parcel);
                return new RegistrationRequest(bArr6, bArr7, str10, str11, list, str12, str13);
            case 7:
                int end6 = ParcelHelper.readObjectHeader(parcel);
                while (parcel.dataPosition() < end6) {
                    ParcelHelper.skipField(parcel.readInt(), parcel);
                }
                ParcelHelper.finishObject(end6, parcel);
                return new RegistrationResponse();
            case 8:
                // A single int holds the whole Requirements value.
                i = parcel.readInt();
                return new Requirements(i);
            case 9:
                // The constructor reads the shared part of the content; the parcel must then hold
                // the string t, the arguments and the textures in that order.
                ShareCameraEffectContent shareCameraEffectContent = new ShareCameraEffectContent(parcel);
                shareCameraEffectContent.t = parcel.readString();
                // Arguments are copied into a fresh builder bundle, so a null parcelable still
                // yields an empty CameraEffectArguments rather than null.
                BundleHolder shareCameraEffectArgumentsBuilder = new BundleHolder((byte) 0, 9);
                CameraEffectArguments arguments = (CameraEffectArguments) parcel.readParcelable(CameraEffectArguments.class.getClassLoader());
                if (arguments != null) {
                    ((Bundle) shareCameraEffectArgumentsBuilder.bundle).putAll(arguments.a);
                }
                shareCameraEffectContent.v = new CameraEffectArguments(shareCameraEffectArgumentsBuilder);
                // Textures get the same treatment: a null parcelable still produces an empty
                // CameraEffectTextures.
                DispatchingHandler shareCameraEffectTexturesBuilder = new DispatchingHandler(8);
                CameraEffectTextures textures = (CameraEffectTextures) parcel.readParcelable(CameraEffectTextures.class.getClassLoader());
                if (textures != null) {
                    ((Bundle) shareCameraEffectTexturesBuilder.delegate).putAll(textures.a);
                }
                shareCameraEffectContent.x = new CameraEffectTextures(shareCameraEffectTexturesBuilder);
                return shareCameraEffectContent;
            case 10:
                // Kinds 10 to 19 leave all reading to each type's own Parcel constructor.
                return new ShareFeedContent(parcel);
            case 11:
                return new ShareHashtag(parcel);
            case 12:
                return new ShareLinkContent(parcel);
            case 13:
                return new ShareMediaContent(parcel);
            case 14:
                return new ShareMessengerURLActionButton(parcel);
            case 15:
                return new SharePhoto(parcel);
            case 16:
                return new SharePhotoContent(parcel);
            case 17:
                return new ShareStoryContent(parcel);
            case 18:
                return new ShareVideo(parcel);
            case 19:
                return new ShareVideoContent(parcel);
            case 20:
                int end7 = ParcelHelper.readObjectHeader(parcel);
                // All three fields default to null when absent.
                Bundle bundle2 = null;
                String str15 = null;
                String str16 = null;
                while (parcel.dataPosition() < end7) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            if (c3 != 3) {
                                ParcelHelper.skipField(readInt4, parcel);
                            } else {
                                bundle2 = ParcelHelper.readBundleField(readInt4, parcel);
                            }
                        } else {
                            str15 = ParcelHelper.readStringField(readInt4, parcel);
                        }
                    } else {
                        // Field 1 is the first constructor argument and field 2, read into str15,
                        // the second; the bundle from field 3 comes last.
                        str16 = ParcelHelper.readStringField(readInt4, parcel);
                    }
                }
                ParcelHelper.finishObject(end7, parcel);
                return new SignalCredentialStateRequest(str16, str15, bundle2);
            case 21:
                int end8 = ParcelHelper.readObjectHeader(parcel);
                while (parcel.dataPosition() < end8) {
                    ParcelHelper.skipField(parcel.readInt(), parcel);
                }
                ParcelHelper.finishObject(end8, parcel);
                return new SignalCredentialStateResponse();
            case 22:
                SingleDateSelector singleDateSelector = new SingleDateSelector();
                // One nullable Long is read as the selection.
                singleDateSelector.a = (Long) parcel.readValue(Long.class.getClassLoader());
                return singleDateSelector;
            case 23:
                // Kinds 23, 24, 26 and 27 read through their own Parcel constructors.
                return new SmtaMetadataEntry(parcel);
            case 24:
                return new SpliceInsertCommand(parcel);
            case 25:
                // Nothing is read from the parcel for this type.
                return new SpliceNullCommand();
            case 26:
                return new SpliceScheduleCommand(parcel);
            case 27:
                return new StreamKey(parcel);
            case 28:
                String readString = parcel.readString();
                // getClass() throws NullPointerException when the first string is null, so that
                // value is required; the second string is passed on as read.
                readString.getClass();
                return new TextInformationFrame(readString, parcel.readString(), zb2.n(parcel.createStringArray()));
            default:
                // Reached for kind 29 and any other unmatched value; the two longs are read in
                // constructor argument order.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new Profile[i];
            case 1:
                return new RangeDateSelector[i];
            case 2:
                return new RegisterCreationOptionsRequest[i];
            case 3:
                return new RegisterCreationOptionsResponse[i];
            case 4:
                return new RegisterExportRequest[i];
            case 5:
                return new RegisterExportResponse[i];
            case 6:
                return new RegistrationRequest[i];
            case 7:
                return new RegistrationResponse[i];
            case 8:
                return new Requirements[i];
            case 9:
                return new ShareCameraEffectContent[i];
            case 10:
                return new ShareFeedContent[i];
            case 11:
                return new ShareHashtag[i];
            case 12:
                return new ShareLinkContent[i];
            case 13:
                return new ShareMediaContent[i];
            case 14:
                return new ShareMessengerURLActionButton[i];
            case 15:
                return new SharePhoto[i];
            case 16:
                return new SharePhotoContent[i];
            case 17:
                return new ShareStoryContent[i];
            case 18:
                return new ShareVideo[i];
            case 19:
                return new ShareVideoContent[i];
            case 20:
                return new SignalCredentialStateRequest[i];
            case 21:
                return new SignalCredentialStateResponse[i];
            case 22:
                return new SingleDateSelector[i];
            case 23:
                return new SmtaMetadataEntry[i];
            case 24:
                return new SpliceInsertCommand[i];
            case 25:
                return new SpliceNullCommand[i];
            case 26:
                return new SpliceScheduleCommand[i];
            case 27:
                return new StreamKey[i];
            case 28:
                return new TextInformationFrame[i];
            default:
                return new TimeSignalCommand[i];
        }
    }
}
