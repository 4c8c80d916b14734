/*
 * Holds one IP address as a string, unset until assigned.
 */
package in.elveza.pojo;

public class IpAddress {
    public String ip;
}
