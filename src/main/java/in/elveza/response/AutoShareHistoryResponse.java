/*
 * Holds one page of auto-share history, the id of the last page, and the available statuses.
 */
package in.elveza.response;

import in.elveza.pojo.AutoShareHistoryData;
import in.elveza.pojo.StatusAvailable;

import java.util.List;

public class AutoShareHistoryResponse {
    public List<AutoShareHistoryData> data;
    public String lastPageId;
    public List<StatusAvailable> statusAvailable;
}
