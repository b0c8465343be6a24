// Stand-in for the Baidu location SDK's LocationService: a type only, the app never calls it.
package com.baidu.location.service;

public class LocationService {
}
