// Stand-in (stubs/): an ads SDK's load error (the SDK is not served here).
package p3;

public class h_2 extends a_2 {
}
