/*
 * Request body that holds only the list of WhatsApp opt-in contacts.
 */
package in.elveza.pojo.request;

import in.elveza.pojo.WhatsAppOptInContact;

import java.util.List;

public class WhatsAppOptInRequest {

    public List<WhatsAppOptInContact> contacts;
}
