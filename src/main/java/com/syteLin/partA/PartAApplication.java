package com.syteLin.partA;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Scans com.syteLin.partA and its subpackages for the controllers, services and repositories.
 */
@SpringBootApplication
public class PartAApplication {

    public static void main(String[] args) {
        SpringApplication.run(PartAApplication.class, args);
    }

}
