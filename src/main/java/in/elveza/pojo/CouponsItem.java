/*
 * Plain holder for a coupon record, with start and expiry dates held as longs, per-user
 * configuration entries and string timestamps.
 */
package in.elveza.pojo;

import java.util.List;

public class CouponsItem{
	public String createdAt;
	public String couponId;
	public long expiryDate;
	public String creator;
	public List<UsersConfigItem> usersConfig;
	public long startDate;
	public int period;
	public String periodUnit;
	public String type;
	public String updatedAt;
	public String description;
	public String status;
}
