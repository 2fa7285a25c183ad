// Stands in for the Tencent place-search result base (web service not reachable here): what every answer extends.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
