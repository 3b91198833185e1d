// Stand-in (stubs/): an ads SDK's error (the SDK is not served here).
package p3;

public class a_2 {
}
