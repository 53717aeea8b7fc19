/*
 * Carries one client's id, name, contact details, photo URL and related agent and appointment ids.
 * Gson maps JSON keys to the fields through SerializedName, and Parcelable lets the record pass
 * between Android components. CREATOR rebuilds it through the protected Parcel constructor, which
 * reads the nine strings in the order writeToParcel writes them, so both methods must change
 * together.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClientListRecord implements Parcelable
{
    /**
     * Parcelable requires this static CREATOR; newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<ClientListRecord> CREATOR = new Creator<ClientListRecord>()
    {
        @Override
        public ClientListRecord createFromParcel(Parcel in)
        {
            return new ClientListRecord(in);
        }

        @Override
        public ClientListRecord[] newArray(int size)
        {
            return new ClientListRecord[size];
        }
    };
    @SerializedName(value="id")
    private String id;
    @SerializedName(value="name")
    private String name;
    @SerializedName(value="email")
    private String email;
    @SerializedName(value="phone")
    private String phone;
    @SerializedName(value="photoUrl")
    private String photoUrl;
    @SerializedName(value="sellerAgentId")
    private String sellerAgentId;
    @SerializedName(value="buyerAgentId")
    private String buyerAgentId;
    @SerializedName(value="appointmentId")
    private String appointmentId;
    /**
     * The JSON key "agentId" lands in apptAgentId, which getAgentID and setAgentID read and write.
     */
    @SerializedName(value="agentId")
    private String apptAgentId;

    public ClientListRecord()
    {

    }

    /**
     * apptAgentId comes before appointmentId here, the reverse of the parcel order, so positional
     * callers must follow this signature.
     */
    public ClientListRecord(String id, String name, String email, String phone, String photoUrl, String sellerAgentId, String buyerAgentId, String apptAgentId, String appointmentId)
    {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.photoUrl = photoUrl;
        this.sellerAgentId = sellerAgentId;
        this.buyerAgentId = buyerAgentId;
        this.apptAgentId = apptAgentId;
        this.appointmentId = appointmentId;
    }

    /**
     * Swapping the appointmentId and apptAgentId reads here alone would exchange their values
     * after a parcel round trip.
     */
    protected ClientListRecord(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        phone = in.readString();
        photoUrl = in.readString();
        sellerAgentId = in.readString();
        buyerAgentId = in.readString();
        appointmentId = in.readString();
        apptAgentId = in.readString();
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Same order as read in the Parcel constructor
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(photoUrl);
        dest.writeString(sellerAgentId);
        dest.writeString(buyerAgentId);
        dest.writeString(appointmentId);
        dest.writeString(apptAgentId);
    }
    public String getAgentID()
    {
        return apptAgentId;
    }

    public String getAppointmentId()
    {
        return appointmentId;
    }

    public String getEmail()
    {
        return email;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPhotoUrl()
    {
        return photoUrl;
    }

    public void setAgentID(String agentID)
    {
        apptAgentId = agentID;
    }

    public void setAppointmentId(String appointmentId)
    {
        this.appointmentId = appointmentId;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }
}
