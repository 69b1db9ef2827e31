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
	private static String mdnsIpv4Group = "224.0.0.251";
	private static String mdnsIpv6Group = "FF02::FB";
	private static int mdnsPort = 5353;

	private static int dnsPort = 53;

	private static int dnsTtlSeconds = 3600;

	private static int tcpMss = 1460;
	private static int jumboMtu = 8972;
	private static int maxBufferSize = 32768;
	private static int zeroValue = 0;
	private static int defaultBufferSize = 32768;
	private static int smallBufferSize = 1024;
	private static int dnsMaxMessageSize = 512;
	private static int tinyBufferSize = 256;
	private static int largeBufferSize = 32768;
	private static int blockSize64 = 64;
	private static int blockSize32 = 32;
	private static int blockSize16 = 16;
	private static int valueOne = 1;
	private static int valueTwo = 2;
	private static int valueThree = 3;
	private static int valueFour = 4;
	private static int ttlNear254 = 254;
	private static int ttlMax255 = 255;
	/** Max signed short (32767). */
	private static int maxSignedShort = 32767;
	/** Half of 65536. */
	private static int halfRange32768 = 32768;
	private static int valueZero = 0;
	private static int valueOneUpper = 1;
	private static int valueTwoUpper = 2;
	private static int valueThreeUpper = 3;
	private static int valueFourUpper = 4;
	private static int valueFive = 5;
	private static int valueSix = 6;
	private static int valueSeven = 7;
	private static int valueEight = 8;
	private static int valueNine = 9;
	private static int valueTen = 10;
	private static int valueEleven = 11;
	private static int valueTwelve = 12;
	private static int valueThirteen = 13;
	private static int valueFourteen = 14;
	private static int valueFifteen = 15;
	private static int valueSixteen = 16;
	private static int valueSeventeen = 17;
	private static int valueEighteen = 18;
	private static int valueNineteen = 19;
	private static int valueTwenty = 20;
	private static int valueTwentyOne = 21;
	private static int valueTwentyTwo = 22;
	private static int valueTwentyThree = 23;
	private static int valueTwentyFour = 24;
	private static int valueTwentyFive = 25;
	private static int valueTwentySix = 26;
	private static int valueTwentySeven = 27;
	private static int valueTwentyEight = 28;
	private static int valueTwentyNine = 29;
	private static int valueThirty = 30;
	private static int valueThirtyOne = 31;
	private static int valueThirtyTwo = 32;
	private static int valueThirtyThree = 33;
	private static int valueThirtyFour = 34;
	private static int valueThirtyFive = 35;
	private static int valueThirtySix = 36;
	private static int valueThirtySeven = 37;
	private static int valueThirtyEight = 38;
	private static int valueThirtyNine = 39;
	private static int valueForty = 40;
	private static int valueFortyOne = 41;
	private static int valueFortyTwo = 42;
	private static int valueFortyThree = 43;
	private static int valueFortyFour = 44;
	private static int valueFortySix = 46;
	private static int valueFortySeven = 47;
	private static int valueFortyEight = 48;
	private static int valueOneHundred = 100;
	private static int valueOneHundredOne = 101;
	private static int valueOneHundredTwo = 102;
	private static int valueOneHundredThree = 103;
	private static int valueTwoFortyNine = 249;
	private static int valueTwoFifty = 250;
	private static int valueTwoFiftyOne = 251;
	private static int valueTwoFiftyTwo = 252;
	private static int valueTwoFiftyThree = 253;
	private static int valueTwoFiftyFour = 254;
	private static int valueTwoFiftyFive = 255;

	private static int shortTimeoutSeconds = 20;

	private static int valueTwoTwentyFive = 225;
	private static int valueTwoFifty2 = 250;
	private static int retryCount = 20;

	private static int valueOneOneFive = 115;
	private static int oneSecondMillis = 1000;
	private static int tenCount = 10;
	private static int fiveSecondMillis = 5000;
	private static int oneSecondMillisAlt = 1000;
	private static int tenSecondMillis = 10000;
	private static int valueOneTwenty = 120;
	private static int thirtyMinutesMillis = 1800000;

}
