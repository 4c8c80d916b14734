// Stand-in for com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase (Zoho Desk portal SDK, vendor
// repository; not served). The vendor's portal can't be reached, so this in-memory store is where the stand-in's
// screens keep the tickets the user creates; it lives as long as the process.
package com.zoho.deskportalsdk.android.localdata;

import android.content.Context;

import com.zoho.deskportalsdk.android.model.DeskAttachment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DeskPortalSDKDatabase {
    private static DeskPortalSDKDatabase instance;

    private final List<Ticket> tickets = new ArrayList<>();
    private long nextTicketNumber = 1;

    public static synchronized DeskPortalSDKDatabase getInMemoryDatabase(Context context) {
        if (instance == null) {
            instance = new DeskPortalSDKDatabase();
        }
        return instance;
    }

    /** Stores a new open ticket and returns it with its number and creation time. */
    public synchronized Ticket addTicket(String email, String subject, String description,
                                         Map<String, String> fields, List<DeskAttachment> attachments) {
        Ticket ticket = new Ticket();
        ticket.id = String.valueOf(nextTicketNumber++);
        ticket.email = email;
        ticket.subject = subject;
        ticket.description = description;
        ticket.status = "Open";
        ticket.fields = new LinkedHashMap<>(fields);
        ticket.attachments = new ArrayList<>(attachments);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        ticket.createdTime = iso.format(new Date());
        tickets.add(ticket);
        return ticket;
    }

    /** The tickets of the user with this email (null: the guest's), newest first. */
    public synchronized List<Ticket> getTickets(String email) {
        List<Ticket> result = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (email == null ? ticket.email == null : email.equals(ticket.email)) {
                result.add(ticket);
            }
        }
        Collections.reverse(result);
        return result;
    }

    public synchronized Ticket getTicket(String id) {
        for (Ticket ticket : tickets) {
            if (ticket.id.equals(id)) {
                return ticket;
            }
        }
        return null;
    }

    /** Replaces the description of ticket id; false when there is no such ticket. */
    public synchronized boolean updateDescription(String id, String description) {
        Ticket ticket = getTicket(id);
        if (ticket == null) {
            return false;
        }
        ticket.description = description;
        return true;
    }

    public synchronized void deleteAllData() {
        tickets.clear();
    }

    /** A support ticket. createdTime is ISO-8601 UTC, as DeskUtil.getDisplayTime reads it. */
    public static class Ticket {
        public String id;
        public String email;
        public String subject;
        public String description;
        public String status;
        public String createdTime;
        public Map<String, String> fields;
        public List<DeskAttachment> attachments;
    }
}
