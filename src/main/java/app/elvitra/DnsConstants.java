/*
 * Collects the integer and string constants for Multicast DNS and DNS-SD: group addresses and
 * ports, header flag bits, record classes and types, and timing and size limits. All are private
 * static fields with initializers and there are no methods, so the values are set when the class
 * loads and can be read only from inside this class.
 */
package app.elvitra;

/**
 * Operational parameters for the Multicast DNS/DNS-SD implementation.
 */
public final class DnsConstants
{
	/**
	 * Multicast DNS group identifiers (well-known):
	 *  mDNS IPv4: 224.0.0.251, port 5353
	 *  mDNS IPv6: FF02::FB, port 5353
	 */
	private static String MDNS_GROUP = "224.0.0.251";
	private static String MDNS_GROUP_IPV6 = "FF02::FB";
	private static int MDNS_PORT = 5353;

	/**
	 * Port 53 is the standard unicast DNS port, kept apart from the multicast port 5353.
	 */
	private static int DNS_PORT = 53;

	/**
	 * DNS TTLs count seconds, so 3600 is one hour.
	 */
	private static int DNS_TTL = 3600;

	private static int MAX_MSG_TYPICAL = 1460;
	private static int MAX_MSG_ABSOLUTE = 8972;
	/**
	 * The FLAGS_ values are bit masks over the 16-bit header flags word; 32768 is 0x8000, the top
	 * bit, so flags & FLAGS_QR_MASK gives 0 for a query and 32768 for a response, matching
	 * FLAGS_QR_QUERY and FLAGS_QR_RESPONSE.
	 */
	private static int FLAGS_QR_MASK = 32768;
	private static int FLAGS_QR_QUERY = 0;
	private static int FLAGS_QR_RESPONSE = 32768;
	/**
	 * Single bits tested with &: 1024 is 0x0400, 512 is 0x0200 and 256 is 0x0100.
	 */
	private static int FLAGS_AA = 1024;
	private static int FLAGS_TC = 512;
	private static int FLAGS_RD = 256;
	private static int FLAGS_RA = 32768;
	private static int FLAGS_Z = 64;
	private static int FLAGS_AD = 32;
	private static int FLAGS_CD = 16;
	/**
	 * A wire class of 32769 splits into 32769 & CLASS_MASK = 1, which is CLASS_IN, with the
	 * CLASS_UNIQUE bit set.
	 */
	private static int CLASS_IN = 1;
	private static int CLASS_CS = 2;
	private static int CLASS_CH = 3;
	private static int CLASS_HS = 4;
	private static int CLASS_NONE = 254;
	private static int CLASS_ANY = 255;
	/** Multicast DNS takes the bottom 15 bits of a record's class for the class... */
	private static int CLASS_MASK = 32767;
	/** ... and its top bit for a unique record (the cache's other records of the name are out of date). */
	private static int CLASS_UNIQUE = 32768;
	/**
	 * Record type numbers; the list jumps from 44 to 46, so no constant has the value 45.
	 */
	private static int TYPE_IGNORE = 0;
	private static int TYPE_A = 1;
	private static int TYPE_NS = 2;
	private static int TYPE_MD = 3;
	private static int TYPE_MF = 4;
	private static int TYPE_CNAME = 5;
	private static int TYPE_SOA = 6;
	private static int TYPE_MB = 7;
	private static int TYPE_MG = 8;
	private static int TYPE_MR = 9;
	private static int TYPE_NULL = 10;
	private static int TYPE_WKS = 11;
	private static int TYPE_PTR = 12;
	private static int TYPE_HINFO = 13;
	private static int TYPE_MINFO = 14;
	private static int TYPE_MX = 15;
	private static int TYPE_TXT = 16;
	private static int TYPE_RP = 17;
	private static int TYPE_AFSDB = 18;
	private static int TYPE_X25 = 19;
	private static int TYPE_ISDN = 20;
	private static int TYPE_RT = 21;
	private static int TYPE_NSAP = 22;
	private static int TYPE_NSAP_PTR = 23;
	private static int TYPE_SIG = 24;
	private static int TYPE_KEY = 25;
	private static int TYPE_PX = 26;
	private static int TYPE_GPOS = 27;
	private static int TYPE_AAAA = 28;
	private static int TYPE_LOC = 29;
	private static int TYPE_NXT = 30;
	private static int TYPE_EID = 31;
	private static int TYPE_NIMLOC = 32;
	private static int TYPE_SRV = 33;
	private static int TYPE_ATMA = 34;
	private static int TYPE_NAPTR = 35;
	private static int TYPE_KX = 36;
	private static int TYPE_CERT = 37;
	private static int TYPE_A6 = 38;
	private static int TYPE_DNAME = 39;
	private static int TYPE_SINK = 40;
	private static int TYPE_OPT = 41;
	private static int TYPE_APL = 42;
	private static int TYPE_DS = 43;
	private static int TYPE_SSHFP = 44;
	private static int TYPE_RRSIG = 46;
	private static int TYPE_NSEC = 47;
	private static int TYPE_DNSKEY = 48;
	private static int TYPE_UINFO = 100;
	private static int TYPE_UID = 101;
	private static int TYPE_GID = 102;
	private static int TYPE_UNSPEC = 103;
	/**
	 * Values 249 to 255 are meta and query types, such as zone transfer requests and ANY, rather
	 * than ordinary data records.
	 */
	private static int TYPE_TKEY = 249;
	private static int TYPE_TSIG = 250;
	private static int TYPE_IXFR = 251;
	private static int TYPE_AXFR = 252;
	private static int TYPE_MAILA = 253;
	private static int TYPE_MAILB = 254;
	private static int TYPE_ANY = 255;

	private static int SHARED_QUERY_TIME = 20;

	private static int QUERY_WAIT_INTERVAL = 225;
	private static int PROBE_WAIT_INTERVAL = 250;
	private static int RESPONSE_MIN_WAIT_INTERVAL = 20;

	/**
	 * Together with RESPONSE_MIN_WAIT_INTERVAL this bounds a range from 20 to 115.
	 */
	private static int RESPONSE_MAX_WAIT_INTERVAL = 115;
	private static int PROBE_CONFLICT_INTERVAL = 1000;
	/**
	 * Read as a pair with PROBE_THROTTLE_COUNT_INTERVAL: a count of 10 against a window of 5000.
	 */
	private static int PROBE_THROTTLE_COUNT = 10;
	private static int PROBE_THROTTLE_COUNT_INTERVAL = 5000;
	private static int ANNOUNCE_WAIT_INTERVAL = 1000;
	private static int RECORD_REAPER_INTERVAL = 10000;
	private static int KNOWN_ANSWER_TTL = 120;
	/**
	 * 1800000 equals 3600 × 1000 / 2, half of DNS_TTL when that is counted in milliseconds.
	 */
	private static int ANNOUNCED_RENEWAL_TTL_INTERVAL = 1800000;

}
