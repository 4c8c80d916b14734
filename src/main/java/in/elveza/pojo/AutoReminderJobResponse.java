/*
 * Holder for a list of AutoReminderJob entries inside a single response object.
 */
package in.elveza.pojo;

import java.util.List;

public class AutoReminderJobResponse {
    public List<AutoReminderJob> autoReminderJobs;
}
